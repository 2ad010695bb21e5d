/*
 * Carries one url String, which has no setter.
 */
package com.pelronix.kuangjia.bean;

public class ImageUrlBean {
    private String url;

    public String getUrl() { return url; }
}
