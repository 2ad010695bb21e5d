/*
 * Report requests: order_reports yields an OrderReportBean and product_report a ProductReportBean.
 * Each is passed to the ReportView method of the same name, and failures go to showErrorMsg.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.OrderReportBean;
import com.pelronix.kuangjia.bean.ProductReportBean;
import com.yang.base.mvp.BasePresenter;

import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }

    public void order_reports(Map<String, Object> map) {
        HttpUtil.post("order_reports", map, OrderReportBean.class, getView()::order_reports, getView()::showErrorMsg);
    }

    public void product_report(Map<String, Object> map) {
        HttpUtil.post("product_report", map, ProductReportBean.class, getView()::product_report, getView()::showErrorMsg);
    }
}
