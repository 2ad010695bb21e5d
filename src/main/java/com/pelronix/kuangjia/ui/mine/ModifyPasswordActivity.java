/*
 * Changes either the login password or the payment password, chosen by the KEY_TYPE extra read
 * once in initView. For the payment password, the three fields are set to six-digit numeric
 * password input with matching hints. The submit button checks that the new and confirm fields
 * match, then sends the old and new values through setPass or setPay. The presenter answers with
 * edit_pwd or edit_paypwd, which close the screen, or with showErrorMsg, which leaves it open.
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
import com.pelronix.kuangjia.ui.mvp.ModifyPassPresenter;
import com.pelronix.kuangjia.ui.mvp.ModifyPassView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：修改密码
 */
@BindLayoutRes(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity<ModifyPassPresenter> implements ModifyPassView {

    /**
     * 用于标识是登录密码还是支付密码
     */
    public static final String KEY_TYPE = "keyType";
    /**
     * The two values KEY_TYPE may hold. A missing value or any other value leaves the title unset
     * and makes the submit button do nothing.
     */
    public static final String TYPE_LOGIN = "typeLogin";
    public static final String TYPE_PAY = "typePay";

    @BindView(R.id.et_modify_password_old)
    EditText etModifyPasswordOld;
    @BindView(R.id.et_modify_password_new)
    EditText etModifyPasswordNew;
    @BindView(R.id.et_modify_password_new_confirm)
    EditText etModifyPasswordNewConfirm;

    private String type;

    @Override
    public void requestData() {

    }

    @Override
    public ModifyPassPresenter initPresenter() {
        return new ModifyPassPresenter(this);
    }

    @Override
    public void initView() {
        // An intent without extras leaves type null, which falls into the case above.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getString(KEY_TYPE);
        }
        // Login mode keeps the field settings from the layout. Only pay mode changes the input
        // type, the length and the hints.
        if (TYPE_LOGIN.equals(type)) {
            setTitleBar("修改登录密码");
        } else if (TYPE_PAY.equals(type)) {
            setTitleBar("修改支付密码");

            setPayPassword(etModifyPasswordOld);
            etModifyPasswordOld.setHint("请输入原支付密码");

            setPayPassword(etModifyPasswordNew);
            etModifyPasswordNew.setHint("请设置支付密码");

            setPayPassword(etModifyPasswordNewConfirm);
            etModifyPasswordNewConfirm.setHint("请确认支付密码");
        }

        findViewById(R.id.btn_modify_password).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (TYPE_LOGIN.equals(type)) {
                    // Only the two new fields are compared, so two empty fields match and are
                    // sent. The old password is not checked on the device.
                    if (!etModifyPasswordNew.getText().toString().equals(etModifyPasswordNewConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    } else {
                        Map<String,Object> map = new HashMap<>();
                        map.put("old_pwd",etModifyPasswordOld.getText().toString());
                        // new_pwd and new_pwd1 both come from the confirm field. After the check
                        // above, it equals the new field.
                        map.put("new_pwd",etModifyPasswordNewConfirm.getText().toString());
                        map.put("new_pwd1",etModifyPasswordNewConfirm.getText().toString());
                        getPresenter().setPass(map);
                    }
                } else if (TYPE_PAY.equals(type)) {
                    if (!etModifyPasswordNew.getText().toString().equals(etModifyPasswordNewConfirm.getText().toString())) {
                        showToast("两次输入的密码不一致");
                    } else {
                        Map<String,Object> map = new HashMap<>();
                        // Sends the same three keys as the login branch, to setPay instead of
                        // setPass.
                        map.put("new_pwd",etModifyPasswordNewConfirm.getText().toString());
                        map.put("new_pwd1",etModifyPasswordNewConfirm.getText().toString());
                        map.put("old_pwd",etModifyPasswordOld.getText().toString());
                        getPresenter().setPay(map);
                    }
                }
            }

        });
    }

    /**
     * 设置输入框的类型为数字密码，并设置最大的长度为6位
     */
    private void setPayPassword(EditText editText) {
        // LengthFilter stops input at 6 characters, and the input type gives a numeric keypad with
        // hidden text.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setMaxLines(6);
    }

    /**
     * The screen closes only on success.
     */
    @Override
    public void edit_pwd(DataBean bean) {
        showToast("修改登录密码成功");
        finish();
    }

    @Override
    public void edit_paypwd(DataBean bean) {
        showToast("修改支付密码成功");
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
