/*
 * Posts the caller's map to banner and hands the HomeBannerBean to the view's banner method, or
 * the failure text to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.HomeBannerBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class HomeBannerPresenter extends BasePresenter<HomeBannerView> {

    public HomeBannerPresenter(HomeBannerView view) {
        super(view);
    }

    public void banner(Map<String, Object> map) {
        HttpUtil.post("banner", map, HomeBannerBean.class, getView()::banner, getView()::showErrorMsg);
    }
}
