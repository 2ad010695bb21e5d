/*
 * Its login method posts to userinfo, not login, and delivers the UseBean to the view's loginSuc;
 * failures go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.UseBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public void login(Map<String, Object> map) {
        HttpUtil.post("userinfo", map, UseBean.class, getView()::loginSuc, getView()::showErrorMsg);
    }
}
