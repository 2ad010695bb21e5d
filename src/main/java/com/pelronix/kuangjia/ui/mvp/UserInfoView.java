/*
 * Callbacks through which a screen receives the loaded user or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.UseBean;

public interface UserInfoView {

    void loginSuc(UseBean bean);

    void showErrorMsg(String msg);
}
