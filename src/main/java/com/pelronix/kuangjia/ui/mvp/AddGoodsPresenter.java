/*
 * Goods editing requests: four form posts (add_shop, edit_shop, shop_index, shop_info) and two
 * image uploads. Each passes its parsed bean to the AddGoodsView method of the same name and any
 * failure to showErrorMsg. getView() is evaluated when a method is called, so the callbacks keep
 * the view attached at that moment.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.ImageUrlBean;
import com.pelronix.kuangjia.bean.ImagesBean;
import com.pelronix.kuangjia.bean.ShopBean;
import com.pelronix.kuangjia.bean.ShopIndexBean;
import com.yang.base.mvp.BasePresenter;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AddGoodsPresenter extends BasePresenter<AddGoodsView> {

    public AddGoodsPresenter(AddGoodsView view) {
        super(view);
    }

    public void add_shop(Map<String, Object> map) {
        HttpUtil.post("add_shop", map, DataBean.class, getView()::add_shop, getView()::showErrorMsg);
    }

    public void edit_shop(Map<String, Object> map) {
        HttpUtil.post("edit_shop", map, DataBean.class, getView()::edit_shop, getView()::showErrorMsg);
    }

    public void shop_index(Map<String, Object> map) {
        HttpUtil.post("shop_index", map, ShopIndexBean.class, getView()::shop_index, getView()::showErrorMsg);
    }

    public void shop_info(Map<String, Object> map) {
        HttpUtil.post("shop_info", map, ShopBean.class, getView()::shop_info, getView()::showErrorMsg);
    }

    public void uploads(List<File> files) {
        HttpUtil.upload("uploads", files, ImagesBean.class, getView()::uploads, getView()::showErrorMsg);
    }

    public void dz_upload(File file) {
        // singletonList lets the single-file upload reuse HttpUtil.upload; the file is still sent
        // as a part named "file".
        HttpUtil.upload("dz_upload", Collections.singletonList(file), ImageUrlBean.class, getView()::dz_upload, getView()::showErrorMsg);
    }
}
