/*
 * Holds two independent lists: banner items carry only img and article items only title. Either
 * list is null when missing.
 */
package com.pelronix.kuangjia.bean;

import java.util.List;

public class HomeBannerBean {
    private List<BannerBean> banner;
    private List<ArticleBean> article;

    public List<BannerBean> getBanner() { return banner; }
    public List<ArticleBean> getArticle() { return article; }

    public static class BannerBean {
        private String img;

        public String getImg() { return img; }
    }

    public static class ArticleBean {
        private String title;

        public String getTitle() { return title; }
    }
}
