/*
 * Holds advertising content as three single BannerBean slots plus a BannerBean list, with plain
 * getters and setters and no logic.
 */
package com.dalvatro.xitaotao.module.home.bean;

import java.util.List;

public class AdsBean {


    private BannerBean ad1;

    private BannerBean ad2;

    private BannerBean ad3;

    /**
     * Unlike the three single slots, this holds any number of entries and stays null until it is
     * set.
     */
    private List<BannerBean> banner;

    public BannerBean getAd1() {
        return ad1;
    }

    public BannerBean getAd2() {
        return ad2;
    }

    public BannerBean getAd3() {
        return ad3;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setAd1(BannerBean ad1) {
        this.ad1 = ad1;
    }

    public void setAd2(BannerBean ad2) {
        this.ad2 = ad2;
    }

    public void setAd3(BannerBean ad3) {
        this.ad3 = ad3;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }
}
