/*
 * Holds a read-only list of spec rows; format, stock and price are all Strings.
 * GoodsSpecDetailsBean.ListBean has the same four fields with setters.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class GoodsSpecBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, format, stock, price;

        public String getId() { return id; }
        public String getFormat() { return format; }
        public String getStock() { return stock; }
        public String getPrice() { return price; }
    }
}
