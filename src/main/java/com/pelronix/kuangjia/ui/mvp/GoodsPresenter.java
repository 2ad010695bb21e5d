/*
 * Goods list requests: shop_list loads goods as a GoodsBean, while up_down_self and del_shop
 * answer with a plain DataBean. Each result goes to the GoodsView method named after its endpoint;
 * failures go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.GoodsBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class GoodsPresenter extends BasePresenter<GoodsView> {

    public GoodsPresenter(GoodsView view) {
        super(view);
    }

    public void shop_list(Map<String, Object> map) {
        HttpUtil.post("shop_list", map, GoodsBean.class, getView()::shop_list, getView()::showErrorMsg);
    }

    public void up_down_self(Map<String, Object> map) {
        HttpUtil.post("up_down_self", map, DataBean.class, getView()::up_down_self, getView()::showErrorMsg);
    }

    public void del_shop(Map<String, Object> map) {
        HttpUtil.post("del_shop", map, DataBean.class, getView()::del_shop, getView()::showErrorMsg);
    }
}
