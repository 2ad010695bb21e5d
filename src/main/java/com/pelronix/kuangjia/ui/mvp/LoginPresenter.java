/*
 * login posts to login and delivers a LoginBean to loginSuc. userinfo posts to userinfo and
 * delivers a UseBean to the view's userinfo. Both report failures through showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.LoginBean;
import com.pelronix.kuangjia.bean.UseBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(Map<String, Object> map) {
        HttpUtil.post("login", map, LoginBean.class, getView()::loginSuc, getView()::showErrorMsg);
    }

    public void userinfo(Map<String, Object> map) {
        HttpUtil.post("userinfo", map, UseBean.class, getView()::userinfo, getView()::showErrorMsg);
    }
}
