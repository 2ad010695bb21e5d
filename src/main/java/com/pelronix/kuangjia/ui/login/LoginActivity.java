/*
 * Login screen that checks the phone number and password and sends them through LoginPresenter. It
 * stores the returned token under "user_key" and then asks for the user info. If that answer is
 * non-empty, it saves it and opens MainActivity. Presenter results come back through the LoginView
 * callbacks loginSuc, userinfo and showErrorMsg.
 */
package com.pelronix.kuangjia.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.LoginBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.pelronix.kuangjia.ui.mvp.LoginPresenter;
import com.pelronix.kuangjia.ui.mvp.LoginView;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.system.SPUtil;

import java.util.HashMap;
import java.util.Map;

@BindLayoutRes(R.layout.activity_login)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.frg_login_pwd_edt_mobile)
    EditText frgLoginPwdEdtMobile;
    @BindView(R.id.frg_login_pwd_edt_pwd)
    EditText frgLoginPwdEdtPwd;
    @BindView(R.id.frg_login_pwd_submit)
    TextView frgLoginPwdSubmit;

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("登录");

        frgLoginPwdSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

    }

    @Override
    public void requestData() {

    }

    /**
     * The checks run in order: empty number, number format, then empty password. The first one
     * that fails shows a toast and returns without any request. Both fields are trimmed first, so
     * input made only of spaces counts as empty.
     */
    private void login() {
        String mobile = frgLoginPwdEdtMobile.getText().toString().trim();
        String password = frgLoginPwdEdtPwd.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isNotMobileNo(mobile)) {
            showToast("手机号格式错误");
            return;
        }
        if (StringUtil.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        // Sent as the string "2", not as a number.
        map.put("type", "2");

        getPresenter().login(map);
    }

    @Override
    public void loginSuc(LoginBean bean) {
        // The token is saved before the user info is requested, so it stays stored even if that
        // request fails. WelcomeActivity checks only that "user_key" is non-empty when it picks
        // the next screen.
        SPUtil.put(BaseApp.getAppContext(), "user_key", bean.getToken());
        // Left empty, so the user-info request carries no parameters from this screen.
        Map<String, Object> map = new HashMap<>();
        getPresenter().userinfo(map);
    }

    @Override
    public void userinfo(UseBean bean) {
        // When StringUtil.isNotEmptyOb rejects the user info, nothing happens: no toast is shown
        // and the screen stays open.
        if (StringUtil.isNotEmptyOb(bean.getUser_info())) {
            SPConfig.updateUserData(bean);
            gotoActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void showErrorMsg(String s) {
        // Errors from both requests surface here as toasts.
        showToast(s);
    }
}
