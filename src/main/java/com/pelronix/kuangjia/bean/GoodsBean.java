/*
 * Holds a list of goods rows. Every field is a String, including num, min_price and the cate_id,
 * format_id and attribute_id references. Any arithmetic or comparison on them needs parsing first.
 * The fields have no setters, so only reflection can fill them, and each one stays null when
 * absent.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class GoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String id, name, img, images, desc, content, cate_id, format_id, attribute_id, up_down_self, num, min_price;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getImages() { return images; }
        public String getDesc() { return desc; }
        public String getContent() { return content; }
        public String getCate_id() { return cate_id; }
        public String getFormat_id() { return format_id; }
        public String getAttribute_id() { return attribute_id; }
        public String getUp_down_self() { return up_down_self; }
        public String getNum() { return num; }
        public String getMin_price() { return min_price; }
    }
}
