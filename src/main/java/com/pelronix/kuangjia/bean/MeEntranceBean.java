/*
 * An immutable pair of name and int icon, fixed at construction.
 */
package com.pelronix.kuangjia.bean;

public class MeEntranceBean {
    private final String name;
    private final int icon;

    public MeEntranceBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() { return name; }
    public int getIcon() { return icon; }
}
