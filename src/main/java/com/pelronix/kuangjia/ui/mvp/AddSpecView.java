/*
 * Receives the add_format or edit_format result, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;

public interface AddSpecView {

    void add_format(DataBean bean);

    void edit_format(DataBean bean);

    void showErrorMsg(String msg);
}
