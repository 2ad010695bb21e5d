package com.pelronix.kuangjia.bean;

/**
 * A mutable pair of an int imageview and a String title. When not set, they default to 0 and null.
 */
public class GridviewBean {
    private int imageview;
    private String title;

    public int getImageview() { return imageview; }
    public void setImageview(int imageview) { this.imageview = imageview; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
