package com.dalvatro.xitaotao.module.home.bean;

import java.util.List;

/**
 * A product as the product page shows it (PRODUCT_DETAIL): its pictures (the banner) and detail pictures, prices,
 * the tickets or points a purchase earns, stock, sales, its area, the purchase limit per person (0: none) and,
 * for goods of a sales cycle (TaoTao, TaoPi), the milliseconds from now to the cycle's start and end.
 */
public class ProductDetailBean {

    private String name;
    private String firstPicture;
    private List<String> pictures;
    private List<String> detailPictures;
    private String price;
    private String originalPrice;
    private int points;
    private String taoticket;
    private int stock;
    private int sold;
    private String areaCode;
    private int limitNum;
    private long differOnlineTime;
    private long differOfflineTime;

    public String getName() {
        return name;
    }

    public String getFirstPicture() {
        return firstPicture;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public List<String> getDetailPictures() {
        return detailPictures;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPoints() {
        return points;
    }

    public String getTaoticket() {
        return taoticket;
    }

    public int getStock() {
        return stock;
    }

    public int getSold() {
        return sold;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public long getDifferOnlineTime() {
        return differOnlineTime;
    }

    public long getDifferOfflineTime() {
        return differOfflineTime;
    }
}
