/*
 * Reuses ProductReportActivity's layout and loading flow for order reports. The presenter below
 * turns each product_report call into order_reports. Results arrive in
 * order_reports(OrderReportBean), which refreshes or appends rows and passes the new row count to
 * successAfter.
 */
package com.pelronix.kuangjia.ui.mine;

import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.bean.OrderReportBean;
import com.pelronix.kuangjia.ui.mvp.ReportPresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;

import java.util.Map;

/**
 * 订单报表: ProductReportActivity's screen (segments, time range, paging) listing per day the
 * orders and their money from order_reports.
 */
@BindLayoutRes(R.layout.activity_product_report)
public class OrderReportActivity extends ProductReportActivity {

    /**
     * Separate from any adapter the parent holds; it holds the order report rows that setAdapter
     * installs in initView.
     */
    private CommonAdapter<OrderReportBean.ListBean> mAdapter;

    /**
     * An anonymous ReportPresenter overrides product_report, so every request the inherited screen
     * makes goes through order_reports with the same map, keeping its paging and time-range
     * parameters.
     */
    @Override
    public ReportPresenter initPresenter() {
        // The screen's requests go to order_reports instead of product_report.
        return new ReportPresenter(this) {
            @Override
            public void product_report(Map<String, Object> map) {
                order_reports(map);
            }
        };
    }

    @Override
    public void initView() {
        // Runs first so that mPullRefreshView and the rest of the parent's setup exist before the
        // title, the empty layout and the adapter below are applied.
        super.initView();
        setTitleBar("订单报表");
        setEmptyLayout(R.mipmap.order_icon_no, "还没有订单报表数据哦～");
        mAdapter = new CommonAdapter<OrderReportBean.ListBean>(mContext, R.layout.cell_order_report) {
            @Override
            public void convert(ViewHolder holder, OrderReportBean.ListBean bean, int position) {
                holder.setText(R.id.txt_time, bean.getTime());
                holder.setText(R.id.txt_count, "订单数：" + bean.getNum());
                holder.setText(R.id.txt_price, "¥" + bean.getMoney());
            }
        };
        mPullRefreshView.setAdapter(mAdapter);
    }

    @Override
    public void order_reports(OrderReportBean bean) {
        // When isRefresh() is true the old rows are dropped first; otherwise the new page is added
        // after them.
        if (isRefresh())
            mAdapter.clearData();
        // A missing list adds nothing, but successAfter still runs with the current count.
        if (bean.getList() != null)
            mAdapter.addAllData(bean.getList());
        // The value passed is the total row count after this page, for example 20 earlier rows
        // plus 15 new ones gives 35.
        successAfter(mAdapter.getItemCount());
    }
}
