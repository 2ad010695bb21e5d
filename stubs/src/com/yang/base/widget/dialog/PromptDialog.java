// Stand-in for the base library com.yang.base (not served by any registry): message dialog with cancel and confirm
package com.yang.base.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yang.base.R;

public class PromptDialog extends BaseDialog {

    private OnDialogClickListener mListener;

    public PromptDialog(Context context, String message) {
        super(context);
        ((TextView) findViewById(R.id.base_prompt_message)).setText(message);
        findViewById(R.id.base_prompt_cancel).setOnClickListener(v -> {
            dismiss();
            mListener.onCancel();
        });
        findViewById(R.id.base_prompt_confirm).setOnClickListener(v -> {
            dismiss();
            mListener.onConfirm();
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.base_dialog_prompt;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
