/*
 * Receives SpecPresenter's spec list, a del_format result, or an error message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsSpecBean;

public interface SpecView {

    void format_list(GoodsSpecBean bean);

    void del_format(DataBean bean);

    void showErrorMsg(String msg);
}
