/*
 * Lists orders in a recycler view: orderAdapter builds each row from an order, and loadOrders
 * posts to order_list and swaps the adapter's rows for the answer. Each fragment keeps its status
 * in the "type" argument set by newInstance. initView creates the adapter, and requestData loads
 * into it, so requestData needs initView to have run first. SearchAllActivity reuses both static
 * methods with status "0" and a typed keyword.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.OrderBean;
import com.pelronix.kuangjia.ui.mvp.HttpUtil;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;
import com.yang.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The orders of one status ("0" all) from order_list.
 */
@BindLayoutRes(R.layout.fragment_me_order)
public class MeOrderFragment extends BaseFragment {

    /**
     * Status text by status number, as FindFragment's tabs name them.
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "已发货", "", "售后"};

    /**
     * Keeping the status in the arguments bundle lets it come back when the system recreates the
     * fragment, which a plain field would not.
     */
    public static MeOrderFragment newInstance(String type) {
        MeOrderFragment fragment = new MeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order rows, shared with SearchAllActivity.
     */
    static CommonAdapter<OrderBean.ListBean> orderAdapter(Context context) {
        return new CommonAdapter<OrderBean.ListBean>(context, R.layout.cell_order) {
            @Override
            public void convert(ViewHolder holder, OrderBean.ListBean bean, int position) {
                holder.setText(R.id.txt_order_sn, "订单号：" + bean.getOrder_sn());
                holder.setText(R.id.txt_name, bean.getName());
                holder.setText(R.id.txt_num, "x" + bean.getNum());
                holder.setText(R.id.txt_money, "¥" + bean.getMoney());
                // The status string is parsed as an index into STATUS, so "2" shows 待发货 and "5"
                // shows 售后; a status that is not a number throws NumberFormatException.
                holder.setText(R.id.txt_status, STATUS[Integer.parseInt(bean.getStatus())]);
                holder.setText(R.id.txt_time, bean.getTime());
                GlideUtil.loadImg(context, bean.getImg(), (ImageView) holder.getView(R.id.img_order), R.mipmap.logo);
            }
        };
    }

    /**
     * Replaces the adapter's rows with page 1 of order_list for this type and keyword.
     */
    static void loadOrders(String type, String keyword, CommonAdapter<OrderBean.ListBean> adapter, HttpUtil.Callback<String> error) {
        // Only page 1 with a limit of 20 is requested; this code never asks for a later page.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("keyword", keyword);
        map.put("page", 1);
        map.put("limit", 20);
        HttpUtil.post("order_list", map, OrderBean.class, bean -> {
            // Clearing before adding makes each answer replace the rows instead of appending, so a
            // second load or search does not stack on the first.
            adapter.clearData();
            adapter.addAllData(bean.getList());
        }, error);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; requests go straight through HttpUtil.
        return null;
    }

    private CommonAdapter<OrderBean.ListBean> adapter;

    @Override
    public void initView() {
        adapter = orderAdapter(mContext);
        RecyclerView rvOrder = getView().findViewById(R.id.rv_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // The status comes from the arguments, and server errors reach the user through showToast.
        loadOrders(getArguments().getString("type"), "", adapter, this::showToast);
    }
}
