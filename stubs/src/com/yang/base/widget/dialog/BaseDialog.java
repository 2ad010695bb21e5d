// Stand-in for the base library com.yang.base (not served by any registry): dialog with its layout set at construction
package com.yang.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.yang.base.utils.system.ScreenUtil;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResId());
    }

    public abstract int getLayoutResId();

    /** Full width, the given fraction of the screen height. */
    public void setHeightPercent(float percent) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenHeight() * percent));
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setAnimation(int style) {
        getWindow().setWindowAnimations(style);
    }
}
