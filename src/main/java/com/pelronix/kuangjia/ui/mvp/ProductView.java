/*
 * Receives the add_attribute or edit_attribute result, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;

public interface ProductView {

    void add_attribute(DataBean bean);

    void edit_attribute(DataBean bean);

    void showErrorMsg(String msg);
}
