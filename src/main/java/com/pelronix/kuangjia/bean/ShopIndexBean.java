/*
 * The nesting runs ListBeanXX, which has a name and a list of ListBeanX; then ListBeanX, which has
 * an id, a name and a list of ListBean; then ListBean, which has an id and a name. The top level
 * has no id. A list missing at any level is null, so code walking down must check each level.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

/** Three levels of goods categories. */
public class ShopIndexBean {
    private List<ListBeanXX> list;

    public List<ListBeanXX> getList() { return list; }

    public static class ListBeanXX {
        private String name;
        private List<ListBeanX> list;

        public String getName() { return name; }
        public List<ListBeanX> getList() { return list; }

        public static class ListBeanX {
            private String id, name;
            private List<ListBean> list;

            public String getId() { return id; }
            public String getName() { return name; }
            public List<ListBean> getList() { return list; }

            public static class ListBean {
                private String id, name;

                public String getId() { return id; }
                public String getName() { return name; }
            }
        }
    }
}
