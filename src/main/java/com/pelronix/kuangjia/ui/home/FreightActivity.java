/*
 * Loads the shop's current freight into an edit field with shop_info and sends the edited text to
 * edit_freight when the button is tapped. SafeClickListener drops taps that come too close
 * together.
 */
package com.pelronix.kuangjia.ui.home;

import android.view.View;
import android.widget.EditText;

import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.DataBean;
import com.pelronix.kuangjia.bean.ShopBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 运费管理: shows the shop's freight and saves it with edit_freight.
 */
@BindLayoutRes(R.layout.activity_freight)
public class FreightActivity extends BaseActivity {

    /**
     * Set in initView; requestData's callback writes into it, so initView must run first.
     */
    private EditText etFreight;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("运费管理");
        etFreight = findViewById(R.id.et_freight);
        findViewById(R.id.btn_freight).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // The raw text is sent unchecked, so an empty field sends "".
                map.put("freight", etFreight.getText().toString());
                // Inside the anonymous listener, "this" is the SafeClickListener, so the
                // activity's showToast has to be named through FreightActivity.this.
                HttpUtil.post("edit_freight", map, DataBean.class, bean -> showToast("保存成功"), FreightActivity.this::showToast);
            }
        });
    }

    @Override
    public void requestData() {
        // The empty map sends no parameters. A missing freight gives setText(null), which leaves
        // the field empty.
        HttpUtil.post("shop_info", new HashMap<>(), ShopBean.class, bean -> etFreight.setText(bean.getFreight()), this::showToast);
    }
}
