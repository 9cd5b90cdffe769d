package com.dalvatro.xitatao.module.my.bean;

/**
 * One row of a bottom popup: its label and icon (a resource id, 0 for none).
 */
public class PopBean {

    private String name;

    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
