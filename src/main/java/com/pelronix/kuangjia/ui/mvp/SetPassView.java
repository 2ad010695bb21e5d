/*
 * Receives the set_paypwd result through set_AddPass, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;

public interface SetPassView {

    void set_AddPass(DataBean bean);

    void showErrorMsg(String msg);
}
