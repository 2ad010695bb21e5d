/*
 * Creates or edits a spec through add_format or edit_format with the caller's map. Both answers
 * are plain DataBeans passed to the matching AddSpecView method; errors go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class AddSpecPresenter extends BasePresenter<AddSpecView> {

    public AddSpecPresenter(AddSpecView view) {
        super(view);
    }

    public void add_format(Map<String, Object> map) {
        HttpUtil.post("add_format", map, DataBean.class, getView()::add_format, getView()::showErrorMsg);
    }

    public void edit_format(Map<String, Object> map) {
        HttpUtil.post("edit_format", map, DataBean.class, getView()::edit_format, getView()::showErrorMsg);
    }
}
