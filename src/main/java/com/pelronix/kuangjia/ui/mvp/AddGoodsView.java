/*
 * Result callbacks for AddGoodsPresenter, one per endpoint and named after it. showErrorMsg
 * receives the server's msg or HttpUtil's network or parse failure text.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.ImageUrlBean;
import com.pelronix.kuangjia.bean.ImagesBean;
import com.pelronix.kuangjia.bean.ShopBean;
import com.pelronix.kuangjia.bean.ShopIndexBean;

public interface AddGoodsView {

    void add_shop(DataBean bean);

    void edit_shop(DataBean bean);

    void shop_index(ShopIndexBean bean);

    void shop_info(ShopBean bean);

    void uploads(ImagesBean bean);

    void dz_upload(ImageUrlBean bean);

    void showErrorMsg(String msg);
}
