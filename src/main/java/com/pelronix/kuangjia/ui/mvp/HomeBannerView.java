/*
 * Receives the banner data or an error message from HomeBannerPresenter.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.HomeBannerBean;

public interface HomeBannerView {

    void banner(HomeBannerBean bean);

    void showErrorMsg(String msg);
}
