/*
 * Shows the shop profile from one shop_info request. It fills three labelled TextViews and loads
 * the logo with GlideUtil. Any failure is shown through showToast.
 */
package com.pelronix.kuangjia.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.ShopBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;

/**
 * 店铺资料: the shop's name, logo, address and phone from shop_info.
 */
@BindLayoutRes(R.layout.activity_shop_infor)
public class ShopInforActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("店铺资料");
    }

    @Override
    public void requestData() {
        // The views are found inside the callback, so nothing needs setting up in initView. A
        // missing field shows as, for example, "店铺名称：null".
        HttpUtil.post("shop_info", new HashMap<>(), ShopBean.class, bean -> {
            ((TextView) findViewById(R.id.txt_shop_name)).setText("店铺名称：" + bean.getName());
            ((TextView) findViewById(R.id.txt_shop_address)).setText("店铺地址：" + bean.getAddress());
            ((TextView) findViewById(R.id.txt_shop_mobile)).setText("联系电话：" + bean.getMobile());
            GlideUtil.loadImg(mContext, bean.getLogo(), (ImageView) findViewById(R.id.img_shop_logo), R.mipmap.logo);
        }, this::showToast);
    }
}
