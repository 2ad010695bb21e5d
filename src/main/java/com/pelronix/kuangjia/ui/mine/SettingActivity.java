/*
 * Settings menu: each password row opens its screen with a one-entry Bundle telling
 * ModifyPasswordActivity or SetPasswordActivity which password it handles. The logout row wipes
 * the stored session and restarts at the login screen.
 */
package com.pelronix.kuangjia.ui.mine;

import android.content.Intent;
import android.os.Bundle;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.login.LoginActivity;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.system.SPUtil;

/**
 * 设置: the password screens and logging out.
 */
@BindLayoutRes(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("设置");
        findViewById(R.id.txt_modify_login_pwd).setOnClickListener(view ->
                gotoActivity(ModifyPasswordActivity.class, type(ModifyPasswordActivity.KEY_TYPE, ModifyPasswordActivity.TYPE_LOGIN)));
        findViewById(R.id.txt_modify_pay_pwd).setOnClickListener(view ->
                gotoActivity(ModifyPasswordActivity.class, type(ModifyPasswordActivity.KEY_TYPE, ModifyPasswordActivity.TYPE_PAY)));
        findViewById(R.id.txt_set_pay_pwd).setOnClickListener(view ->
                gotoActivity(SetPasswordActivity.class, type(SetPasswordActivity.KEY_TYPE, SetPasswordActivity.TYPE_PAY)));
        findViewById(R.id.txt_retrieve_pay_pwd).setOnClickListener(view -> gotoActivity(PpRetrievedActivity.class));
        findViewById(R.id.txt_logout).setOnClickListener(view -> {
            // Clears the stored token and user, then starts login as a new task.
            SPUtil.put(mContext, "user_key", "");
            SPUtil.put(mContext, "user_data", "");
            Intent intent = new Intent(mContext, LoginActivity.class);
            // CLEAR_TASK removes every activity already in the task, so Back from login cannot
            // return to the logged-out user's screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    /**
     * Wraps a single string extra under key; callers pass each target activity's own KEY_TYPE
     * constant so the receiving screen can find it.
     */
    private static Bundle type(String key, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(key, type);
        return bundle;
    }

    @Override
    public void requestData() {

    }
}
