/*
 * An immutable trio fixed at construction: orderName, int orderIcon, and orderNumber, which is a
 * String rather than a number.
 */
package com.pelronix.kuangjia.bean;

public class MeMyOrderBean {
    private final String orderName;
    private final int orderIcon;
    private final String orderNumber;

    public MeMyOrderBean(String orderName, int orderIcon, String orderNumber) {
        this.orderName = orderName;
        this.orderIcon = orderIcon;
        this.orderNumber = orderNumber;
    }

    public String getOrderName() { return orderName; }
    public int getOrderIcon() { return orderIcon; }
    public String getOrderNumber() { return orderNumber; }
}
