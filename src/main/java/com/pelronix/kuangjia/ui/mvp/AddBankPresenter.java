/*
 * Sends add_bank with the caller's map and delivers the DataBean to the view's add_bank, or the
 * failure text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class AddBankPresenter extends BasePresenter<AddBankView> {

    public AddBankPresenter(AddBankView view) {
        super(view);
    }

    public void add_bank(Map<String, Object> map) {
        HttpUtil.post("add_bank", map, DataBean.class, getView()::add_bank, getView()::showErrorMsg);
    }
}
