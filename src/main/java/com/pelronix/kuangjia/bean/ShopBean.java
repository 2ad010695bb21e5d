/*
 * Holds one shop record, not a list. FreightActivity reads freight; ShopInforActivity reads the
 * other four fields.
 */
package com.pelronix.kuangjia.bean;

public class ShopBean {
    private String name, logo, address, mobile, freight;

    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getAddress() { return address; }
    public String getMobile() { return mobile; }
    public String getFreight() { return freight; }
}
