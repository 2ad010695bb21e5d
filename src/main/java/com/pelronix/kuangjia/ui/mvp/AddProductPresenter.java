/*
 * Lists a product's attributes from attribute_list as an AddProductBean and deletes one via
 * del_attribute. Results go to the AddProductView method of the same name, failures to
 * showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.AddProductBean;
import com.pelronix.kuangjia.bean.DataBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class AddProductPresenter extends BasePresenter<AddProductView> {

    public AddProductPresenter(AddProductView view) {
        super(view);
    }

    public void attribute_list(Map<String, Object> map) {
        HttpUtil.post("attribute_list", map, AddProductBean.class, getView()::attribute_list, getView()::showErrorMsg);
    }

    public void del_attribute(Map<String, Object> map) {
        HttpUtil.post("del_attribute", map, DataBean.class, getView()::del_attribute, getView()::showErrorMsg);
    }
}
