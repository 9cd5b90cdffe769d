package com.dalvatro.xitatao.module.my.bean;

/**
 * One menu entry of the My tab: title, icon (a mipmap id) and an optional amount shown beside it
 * (hidden when empty).
 */
public class SettingShowBean {

    private String title;

    private int icon;

    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
