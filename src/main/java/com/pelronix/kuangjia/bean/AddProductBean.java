/*
 * Holds a list of product parameter rows with id, name and content. Each row has setters, so it
 * can be built or changed locally as well as read.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class AddProductBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, name, content;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
