/*
 * Holds the data for one order being confirmed: a goods item, its two chosen spec items, prices,
 * points, freight and a buy count. These are exposed through plain getters and setters with no
 * validation or logic. All amounts are kept as strings, so any code that computes with them has to
 * parse them first. Every field left unset is null, except buyNum, which defaults to 0. The same
 * set of fields appears in OrderDetailBean.GoodsDetailsBean, so a change here may need a matching
 * change there.
 */
package com.dalvatro.xitaotao.module.home.bean;

public class ConfirmOrderBean {

    private String areaCode;
    /**
     * The only numeric field; as an int it reads 0 rather than null when never set, so a missing
     * count and a count of zero look the same.
     */
    private int buyNum;
    /**
     * The buy-prefixed amounts sit alongside unprefixed ones below: buyPrice with price, buyPoints
     * with points, buyTaoticket with taoticket, and buyOriginalPrice with originalPrice. The class
     * keeps each as an independent string and derives neither value from the other, so both must
     * be filled by the caller.
     */
    private String buyOriginalPrice;
    private String buyPoints;
    private String buyPrice;
    private String buyTaoticket;
    private String discount;
    private String freight;
    private String goodsId;
    private String name;
    private String originalPrice;
    private String picture;
    private String points;
    private String prepareId;
    private String price;
    /**
     * Two spec slots, numbered 1 and 2, each made of an id and a name; nothing ties an id to its
     * name besides the shared suffix, so they are best set together.
     */
    private String specsItemId1;
    private String specsItemId2;
    private String specsItemName1;
    private String specsItemName2;
    private String taoticket;

    public String getAreaCode() {
        return areaCode;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getBuyOriginalPrice() {
        return buyOriginalPrice;
    }

    public String getBuyPoints() {
        return buyPoints;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getBuyTaoticket() {
        return buyTaoticket;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFreight() {
        return freight;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPicture() {
        return picture;
    }

    public String getPoints() {
        return points;
    }

    public String getPrepareId() {
        return prepareId;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecsItemId1() {
        return specsItemId1;
    }

    public String getSpecsItemId2() {
        return specsItemId2;
    }

    public String getSpecsItemName1() {
        return specsItemName1;
    }

    public String getSpecsItemName2() {
        return specsItemName2;
    }

    public String getTaoticket() {
        return taoticket;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setBuyOriginalPrice(String buyOriginalPrice) {
        this.buyOriginalPrice = buyOriginalPrice;
    }

    public void setBuyPoints(String buyPoints) {
        this.buyPoints = buyPoints;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyTaoticket(String buyTaoticket) {
        this.buyTaoticket = buyTaoticket;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPrepareId(String prepareId) {
        this.prepareId = prepareId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecsItemId1(String specsItemId1) {
        this.specsItemId1 = specsItemId1;
    }

    public void setSpecsItemId2(String specsItemId2) {
        this.specsItemId2 = specsItemId2;
    }

    public void setSpecsItemName1(String specsItemName1) {
        this.specsItemName1 = specsItemName1;
    }

    public void setSpecsItemName2(String specsItemName2) {
        this.specsItemName2 = specsItemName2;
    }

    public void setTaoticket(String taoticket) {
        this.taoticket = taoticket;
    }
}
