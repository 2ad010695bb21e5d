package com.pelronix.kuangjia.bean;

public class BankCardListBean {

    /** One bank name offered by the picker. */
    public static class ListBean {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
