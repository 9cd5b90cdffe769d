/*
 * Plain data holder for one order's goods. It covers order identity and status; product name,
 * image, prices and spec values; a set of quantity counts; the end time and shop name; and the
 * per-portion rule together with the total spec. Every value, numeric ones included, is held as a
 * String, and each getter and setter only reads or writes its field, with no parsing or checks.
 */
package com.dalvatro.xitatao.module.my.bean;

/**
 * Fields start as null, so the getter for any field that was never set returns null. Code doing
 * arithmetic on these counts or prices has to parse them and handle null or non-numeric text
 * itself.
 */
public class GoodsZhuanBean {

    /** 订单id */
    private String orderId;
    /**订单号*/
    private String orderNum;
    /** 订单状态 */
    private String orderStatus;
    /** 主图 */
    private String productImageUrl;
    /** 商品标题 */
    private String productName;
    /**购买数量*/
    private String productNum;
    /** 商品规格显示值 */
    private String productQuan;
    /** 商品单价 */
    private String productPrice;
    /** 商品总规格显示值 */
    private String productTotalQuan;
    /** 商品总价格 */
    private String productTotalPrice;

    /** 不能转让的数量 */
    private String noZhuanNum;
    /** 可提货的数量 */
    private String mentionNum;
    /** 已回收的数量 */
    private String alreadyNum;
    /** 准备回收的数量 */
    private String prepareNum;
    /** 已回收的数量 */
    private String recoveryNum;
    /** 剩余总提货的数量 */
    private String surplusNum;

    /** 订单结束时间 */
    private String endTime;
    /** 店铺名称 */
    private String shopName;
    /** 每份规格的值,用于计算份数 */
    private String productRule;
    /** 商品总规格 */
    private String productTotalSoure;

    /**
     * Getters follow in alphabetical order of field name, not in the order the fields are
     * declared.
     */
    public String getAlreadyNum() {
        return alreadyNum;
    }

    /**
     * The end time is kept as text, so its format is whatever the setter was given; nothing here
     * parses it into a date.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getMentionNum() {
        return mentionNum;
    }

    public String getNoZhuanNum() {
        return noZhuanNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * The status comes back as the stored text; no set of allowed values is checked here.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPrepareNum() {
        return prepareNum;
    }

    /**
     * The image URL is returned unchanged; nothing here checks that it is set or well formed.
     */
    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQuan() {
        return productQuan;
    }

    public String getProductRule() {
        return productRule;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public String getProductTotalQuan() {
        return productTotalQuan;
    }

    public String getProductTotalSoure() {
        return productTotalSoure;
    }

    public String getRecoveryNum() {
        return recoveryNum;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    /**
     * Setters also run alphabetically and store the given string as it is, null included.
     */
    public void setAlreadyNum(String alreadyNum) {
        this.alreadyNum = alreadyNum;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMentionNum(String mentionNum) {
        this.mentionNum = mentionNum;
    }

    public void setNoZhuanNum(String noZhuanNum) {
        this.noZhuanNum = noZhuanNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPrepareNum(String prepareNum) {
        this.prepareNum = prepareNum;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuan(String productQuan) {
        this.productQuan = productQuan;
    }

    public void setProductRule(String productRule) {
        this.productRule = productRule;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public void setProductTotalQuan(String productTotalQuan) {
        this.productTotalQuan = productTotalQuan;
    }

    public void setProductTotalSoure(String productTotalSoure) {
        this.productTotalSoure = productTotalSoure;
    }

    public void setRecoveryNum(String recoveryNum) {
        this.recoveryNum = recoveryNum;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The remaining count is stored as given and is not recalculated from the other counts, so
     * keeping the counts consistent is up to the caller.
     */
    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }
}
