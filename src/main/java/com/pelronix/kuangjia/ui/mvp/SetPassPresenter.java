/*
 * SetPass posts to set_paypwd and passes the DataBean to the view's set_AddPass, or the failure
 * text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class SetPassPresenter extends BasePresenter<SetPassView> {

    public SetPassPresenter(SetPassView view) {
        super(view);
    }

    public void SetPass(Map<String, Object> map) {
        HttpUtil.post("set_paypwd", map, DataBean.class, getView()::set_AddPass, getView()::showErrorMsg);
    }
}
