/*
 * Adds or edits a product attribute via add_attribute or edit_attribute. Each DataBean goes to the
 * ProductView method of the same name, and failures go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class ProductPresenter extends BasePresenter<ProductView> {

    public ProductPresenter(ProductView view) {
        super(view);
    }

    public void add_attribute(Map<String, Object> map) {
        HttpUtil.post("add_attribute", map, DataBean.class, getView()::add_attribute, getView()::showErrorMsg);
    }

    public void edit_attribute(Map<String, Object> map) {
        HttpUtil.post("edit_attribute", map, DataBean.class, getView()::edit_attribute, getView()::showErrorMsg);
    }
}
