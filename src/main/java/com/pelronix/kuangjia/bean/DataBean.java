package com.pelronix.kuangjia.bean;

/** Answer of the endpoints that only report success. */
public class DataBean {
}
