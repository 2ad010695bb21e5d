/*
 * Lets the user edit a nickname and returns it to the caller as a result. The starting text comes
 * from the KEY_NICKNAME extra. Pressing btn_et_nickname returns the field's text under the same
 * key with RESULT_OK and closes the screen.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.check.CheckUtil;

@BindLayoutRes(R.layout.activity_set_nickname)
public class SetNicknameActivity extends BaseActivity {
    @BindView(R.id.et_set_nickname)
    EditText etSetNickname;

    /**
     * Key for both the incoming text and the returned text.
     */
    public static final String KEY_NICKNAME = "nickname";

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen makes no requests.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("昵称");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (CheckUtil.isNotEmpty(bundle.getString(KEY_NICKNAME))) {
                etSetNickname.setText(bundle.getString(KEY_NICKNAME));
                // Places the cursor after the prefilled text; a five-character name puts it at
                // index 5.
                etSetNickname.setSelection(bundle.getString(KEY_NICKNAME).length());
            }
        }

        findViewById(R.id.btn_et_nickname).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent();
                // Returned as typed; an empty field returns an empty string.
                intent.putExtra(KEY_NICKNAME, etSetNickname.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void requestData() {

    }
}
