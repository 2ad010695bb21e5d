/*
 * Holds a list of product report rows: name, img, num and count_money, all Strings.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class ProductReportBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name, img, num, count_money;

        public String getName() { return name; }
        public String getImg() { return img; }
        public String getNum() { return num; }
        public String getCount_money() { return count_money; }
    }
}
