/*
 * Receives AddBankPresenter's add_bank result or its error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;

public interface AddBankView {

    void add_bank(DataBean bean);

    void showErrorMsg(String msg);
}
