/*
 * Holds a list of bank cards with id, account and bank name. These are private fields with getters
 * only, so only reflection can fill them.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class BankCardBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, account, bankname;

        public String getId() { return id; }
        public String getAccount() { return account; }
        public String getBankname() { return bankname; }
    }
}
