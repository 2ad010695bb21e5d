/*
 * urls is a single String, not a list.
 */
package com.pelronix.kuangjia.bean;

public class ImagesBean {
    private String urls;

    public String getUrls() { return urls; }
}
