/*
 * Spec list requests: format_list returns a GoodsSpecBean and del_format a DataBean. Each is
 * delivered to the SpecView method of the same name; failures reach showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsSpecBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class SpecPresenter extends BasePresenter<SpecView> {

    public SpecPresenter(SpecView view) {
        super(view);
    }

    public void format_list(Map<String, Object> map) {
        HttpUtil.post("format_list", map, GoodsSpecBean.class, getView()::format_list, getView()::showErrorMsg);
    }

    public void del_format(Map<String, Object> map) {
        HttpUtil.post("del_format", map, DataBean.class, getView()::del_format, getView()::showErrorMsg);
    }
}
