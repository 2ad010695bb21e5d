/*
 * Receives GoodsPresenter's goods list, the up_down_self and del_shop results, or an error
 * message.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsBean;

public interface GoodsView {

    void shop_list(GoodsBean bean);

    void up_down_self(DataBean bean);

    void del_shop(DataBean bean);

    void showErrorMsg(String msg);
}
