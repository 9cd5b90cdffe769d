package com.dalvatro.xitaotao.module.home.bean;

/**
 * One advertisement of the home page (HOME_ADS: a banner page or one of the ad strips ad1..ad3): its picture, its
 * title, and where a tap leads: the goods goodsId, else the web page url.
 */
public class BannerBean {

    private String title;
    private String picture;
    private String url;
    private String goodsId;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
