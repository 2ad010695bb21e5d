/*
 * Sets a password of the kind named by the KEY_TYPE extra, TYPE_LOGIN or TYPE_PAY, through two
 * entry fields that must match. For the pay kind, both fields take at most six digits. When they
 * match, the value is sent to SetPassPresenter under pay_pwd. A success answer in set_AddPass
 * posts a MessageEvent on EventBus, shows a toast and closes the screen. For the login kind, only
 * the match check runs.
 */
package com.pelronix.kuangjia.ui.mine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.even.MessageEvent;
import com.pelronix.kuangjia.ui.mvp.SetPassPresenter;
import com.pelronix.kuangjia.ui.mvp.SetPassView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置密码（登录/支付）
 */
@BindLayoutRes(R.layout.activity_set_password)
public class SetPasswordActivity extends BaseActivity<SetPassPresenter> implements SetPassView {

    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_set_password_confirm)
    EditText etSetPasswordConfirm;

    public static final String KEY_TYPE = "keyType";
    public static final String TYPE_LOGIN = "typeLogin";
    public static final String TYPE_PAY = "typePay";
    /**
     * Null when the intent has no extras or no KEY_TYPE value. Then neither the title branch nor
     * the click branch matches.
     */
    private String type;

    @Override
    public SetPassPresenter initPresenter() {
        return new SetPassPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(KEY_TYPE);
        }

        if (TYPE_LOGIN.equals(type)) {
            setTitleBar("设置登录密码");
        } else if (TYPE_PAY.equals(type)) {
            setTitleBar("设置支付密码");
            etSetPassword.setHint("请设置支付密码");
            etSetPasswordConfirm.setHint("请确认支付密码");
            // Both fields get the same six-character, digits-only limit.
            setPayPassword(etSetPassword);
            setPayPassword(etSetPasswordConfirm);
        }

        findViewById(R.id.btn_set_password).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TYPE_LOGIN.equals(type)) {
                    if (!etSetPassword.getText().toString().equals(etSetPasswordConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    }
                } else if (TYPE_PAY.equals(type)) {
                    if (!etSetPassword.getText().toString().equals(etSetPasswordConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        // The two fields are equal at this point, so sending the confirm field's
                        // text is the same as sending the first.
                        map.put("pay_pwd",etSetPasswordConfirm.getText().toString());
                        getPresenter().SetPass(map);
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * 支付密码：最多6位的数字密码输入
     */
    private void setPayPassword(EditText editText) {
        // LengthFilter keeps at most 6 characters, so a seventh digit typed is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        // Digit keyboard with the entered characters masked.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setMaxLines(6);
    }

    @Override
    public void set_AddPass(DataBean bean) {
        MessageEvent messageEvent = new MessageEvent("设置支付密码成功");
        // Posted on the default EventBus so subscribers to MessageEvent receive this text.
        EventBus.getDefault().post(messageEvent);
        showToast("支付密码设置成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only shows the message; the screen stays open with the entered values.
        showToast(msg);
    }
}
