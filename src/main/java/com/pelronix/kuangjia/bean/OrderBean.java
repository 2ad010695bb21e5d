/*
 * Holds a list of order rows. Every field, including num, money and status, is a String, so status
 * checks are string comparisons. There are no setters, so only reflection can fill the fields.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class OrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, order_sn, name, img, num, money, status, time;

        public String getId() { return id; }
        public String getOrder_sn() { return order_sn; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getNum() { return num; }
        public String getMoney() { return money; }
        public String getStatus() { return status; }
        public String getTime() { return time; }
    }
}
