/*
 * Receives LoginPresenter's login result, user info, or an error message on the main thread.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.LoginBean;
import com.pelronix.kuangjia.bean.UseBean;

public interface LoginView {

    void loginSuc(LoginBean bean);

    void userinfo(UseBean bean);

    void showErrorMsg(String msg);
}
