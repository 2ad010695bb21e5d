/*
 * Receives the card list, a del_bank result, or an error text from BankPresenter.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.BankCardBean;
import com.pelronix.kuangjia.bean.DataBean;

public interface BankView {

    void bank_list(BankCardBean bean);

    void del_bank(DataBean bean);

    void showErrorMsg(String msg);
}
