/*
 * Carries one token String, which can be read but has no setter.
 */
package com.pelronix.kuangjia.bean;

public class LoginBean {
    private String token;

    public String getToken() { return token; }
}
