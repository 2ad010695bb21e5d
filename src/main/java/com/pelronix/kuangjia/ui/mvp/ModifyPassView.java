/*
 * Receives the edit_pwd or edit_paypwd result, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;

public interface ModifyPassView {

    void edit_pwd(DataBean bean);

    void edit_paypwd(DataBean bean);

    void showErrorMsg(String msg);
}
