/*
 * Holds a list of daily report rows: time, num and money. OrderReportActivity shows num after
 * "订单数：" and money after "¥".
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class OrderReportBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String time, num, money;

        public String getTime() { return time; }
        public String getNum() { return num; }
        public String getMoney() { return money; }
    }
}
