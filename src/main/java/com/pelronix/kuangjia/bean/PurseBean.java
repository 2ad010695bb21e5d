/*
 * Holds a list of purse entries: title, money and time, all Strings.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class PurseBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String title, money, time;

        public String getTitle() { return title; }
        public String getMoney() { return money; }
        public String getTime() { return time; }
    }
}
