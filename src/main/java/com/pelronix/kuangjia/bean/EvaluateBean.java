/*
 * Holds a list of buyer reviews. star is a String, which EvaluateActivity shows with "星" appended.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class EvaluateBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name, content, star, time;

        public String getName() { return name; }
        public String getContent() { return content; }
        public String getStar() { return star; }
        public String getTime() { return time; }
    }
}
