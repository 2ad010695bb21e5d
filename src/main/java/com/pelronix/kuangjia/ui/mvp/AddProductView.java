/*
 * Receives AddProductPresenter's attribute list, its delete result, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.AddProductBean;
import com.pelronix.kuangjia.bean.DataBean;

public interface AddProductView {

    void attribute_list(AddProductBean bean);

    void del_attribute(DataBean bean);

    void showErrorMsg(String msg);
}
