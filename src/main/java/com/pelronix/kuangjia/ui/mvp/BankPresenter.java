/*
 * Bank card requests: bank_list returns the cards as a BankCardBean and del_bank answers with a
 * DataBean. Each result goes to the BankView method of the same name and failures to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.BankCardBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class BankPresenter extends BasePresenter<BankView> {

    public BankPresenter(BankView view) {
        super(view);
    }

    public void bank_list(Map<String, Object> map) {
        HttpUtil.post("bank_list", map, BankCardBean.class, getView()::bank_list, getView()::showErrorMsg);
    }

    public void del_bank(Map<String, Object> map) {
        HttpUtil.post("del_bank", map, DataBean.class, getView()::del_bank, getView()::showErrorMsg);
    }
}
