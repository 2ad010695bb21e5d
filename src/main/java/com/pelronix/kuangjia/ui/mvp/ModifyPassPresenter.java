/*
 * setPass posts to edit_pwd and setPay to edit_paypwd. Each DataBean goes to the ModifyPassView
 * method named after the endpoint, not after the presenter method, and errors go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class ModifyPassPresenter extends BasePresenter<ModifyPassView> {

    public ModifyPassPresenter(ModifyPassView view) {
        super(view);
    }

    public void setPass(Map<String, Object> map) {
        HttpUtil.post("edit_pwd", map, DataBean.class, getView()::edit_pwd, getView()::showErrorMsg);
    }

    public void setPay(Map<String, Object> map) {
        HttpUtil.post("edit_paypwd", map, DataBean.class, getView()::edit_paypwd, getView()::showErrorMsg);
    }
}
