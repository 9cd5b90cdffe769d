package com.altavik.basecommon.common.model;

/**
 * One goods item of the goods lists (goods/homequery and the search and category lists), filled by
 * Gson; the field names are the JSON keys.
 */
public class GoodsBean {

    private String id;
    private String name;
    private String firstPicture;
    private String price;
    private String originalPrice;
    private int points;
    private int stock;
    private int sold;
    private String areaCode;
    private String taoticket;
    private String discount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstPicture() {
        return firstPicture;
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

    public int getStock() {
        return stock;
    }

    public int getSold() {
        return sold;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getTaoticket() {
        return taoticket;
    }

    public String getDiscount() {
        return discount;
    }
}
