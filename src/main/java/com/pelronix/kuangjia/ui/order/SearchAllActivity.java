/*
 * Shows order rows in a list, using the row adapter and loader from MeOrderFragment. Nothing loads
 * when the screen opens, so requestData is empty. Each tap on the search text loads orders with
 * status "0" and the typed keyword, replacing the rows shown. A blank keyword is refused with a
 * toast.
 */
package com.pelronix.kuangjia.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.OrderBean;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * Searches all orders by keyword.
 */
@BindLayoutRes(R.layout.activity_search_all)
public class SearchAllActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("搜索订单");
        EditText editSearch = findViewById(R.id.edit_search);
        CommonAdapter<OrderBean.ListBean> adapter = MeOrderFragment.orderAdapter(mContext);
        RecyclerView rvOrder = findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(adapter);
        findViewById(R.id.txt_search).setOnClickListener(view -> {
            // Trimming means input of only spaces counts as empty and is refused.
            String keyword = editSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入搜索内容");
            } else {
                // Errors from the request are shown through showToast.
                MeOrderFragment.loadOrders("0", keyword, adapter, this::showToast);
            }
        });
    }

    @Override
    public void requestData() {

    }
}
