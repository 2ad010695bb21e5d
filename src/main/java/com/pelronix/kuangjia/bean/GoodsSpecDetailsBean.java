/*
 * The outer class has no fields; only the nested ListBean carries data, as a mutable row of id,
 * format, stock and price.
 */
package com.pelronix.kuangjia.bean;

public class GoodsSpecDetailsBean {

    /** One editable spec row. */
    public static class ListBean {
        /**
         * All four fields are Strings, so stock "5" and price "9.90" are kept exactly as entered,
         * with no number check.
         */
        private String id, format, stock, price;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getFormat() { return format; }
        public void setFormat(String format) { this.format = format; }
        public String getStock() { return stock; }
        public void setStock(String stock) { this.stock = stock; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
    }
}
