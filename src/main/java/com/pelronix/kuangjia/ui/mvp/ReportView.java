/*
 * Receives ReportPresenter's order report, product report, or an error message on the main thread.
 */
package com.pelronix.kuangjia.ui.mvp;

import com.pelronix.kuangjia.bean.OrderReportBean;
import com.pelronix.kuangjia.bean.ProductReportBean;

public interface ReportView {

    void order_reports(OrderReportBean bean);

    void product_report(ProductReportBean bean);

    void showErrorMsg(String msg);
}
