/*
 * Holds one order's detail data: its identity and status, payment way, a countdown, a mailing
 * address, several integer fields, and a nested GoodsDetailsBean with the goods, spec and price
 * data. Both classes are plain getter and setter holders with no checks or logic. Callers see null
 * for any object or string field that is absent, and 0 for any absent number. GoodsDetailsBean
 * repeats every field of ConfirmOrderBean and adds two long fields, changeHandsEnd and
 * changeHandsTime. The address type is reused from a bean package of another module rather than
 * defined here.
 */
package com.dalvatro.xitaotao.module.home.bean;

import com.dalvatro.xitatao.module.my.bean.AddressListBean;

public class OrderDetailBean {

    /**
     * changedHands, noChange, preTurn, recovery, selfMention and surplus are primitive ints with
     * no meaning fixed by this class beyond their value. They read 0 when unset, so a 0 cannot be
     * told apart from a missing value.
     */
    private int changedHands;
    /**
     * Stored as a long, so values beyond the int range fit; this class does not fix its unit.
     */
    private long countdown;
    /**
     * Nested holder for the ordered goods; it stays null until set, so callers must check it
     * before reading its fields.
     */
    private GoodsDetailsBean goodsDetails;
    private String id;
    /**
     * Typed with the other module's address bean, so any change to that class also changes what an
     * order holds here.
     */
    private AddressListBean mailingAddress;
    private int noChange;
    private String orderNo;
    /**
     * Status, type and payment way are free strings rather than enums, so any value is accepted
     * and comparisons must match string content exactly.
     */
    private String orderStatus;
    private String orderType;
    private String payWay;
    private int preTurn;
    private int recovery;
    private int selfMention;
    private int surplus;
    private String userId;

    public int getChangedHands() {
        return changedHands;
    }

    public long getCountdown() {
        return countdown;
    }

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public String getId() {
        return id;
    }

    public AddressListBean getMailingAddress() {
        return mailingAddress;
    }

    public int getNoChange() {
        return noChange;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayWay() {
        return payWay;
    }

    public int getPreTurn() {
        return preTurn;
    }

    public int getRecovery() {
        return recovery;
    }

    public int getSelfMention() {
        return selfMention;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getUserId() {
        return userId;
    }

    public void setChangedHands(int changedHands) {
        this.changedHands = changedHands;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * Stores the reference as passed, so later changes made to that object show through this
     * order.
     */
    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Same as setGoodsDetails: the address object is shared, not copied.
     */
    public void setMailingAddress(AddressListBean  mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public void setNoChange(int noChange) {
        this.noChange = noChange;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setPreTurn(int preTurn) {
        this.preTurn = preTurn;
    }

    public void setRecovery(int recovery) {
        this.recovery = recovery;
    }

    public void setSelfMention(int selfMention) {
        this.selfMention = selfMention;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A static nested class, so it can be created without an OrderDetailBean instance and holds no
     * reference to one.
     */
    public static class GoodsDetailsBean {

        private String areaCode;
        /**
         * The same int buy count as in ConfirmOrderBean, defaulting to 0 when unset.
         */
        private int buyNum;
        /**
         * Amounts are strings here as in ConfirmOrderBean, so they must be parsed before any
         * arithmetic.
         */
        private String buyOriginalPrice;
        private String buyPoints;
        private String buyPrice;
        private String buyTaoticket;
        /**
         * These two are the only fields not shared with ConfirmOrderBean; both are longs that
         * default to 0, and nothing here checks how their values relate to each other.
         */
        private long changeHandsEnd;
        private long changeHandsTime;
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
         * Spec slots 1 and 2 each pair an id with a display name, as in ConfirmOrderBean.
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

        public long getChangeHandsEnd() {
            return changeHandsEnd;
        }

        public long getChangeHandsTime() {
            return changeHandsTime;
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

        /**
         * Stored exactly as given, with no check against changeHandsTime.
         */
        public void setChangeHandsEnd(long changeHandsEnd) {
            this.changeHandsEnd = changeHandsEnd;
        }

        public void setChangeHandsTime(long changeHandsTime) {
            this.changeHandsTime = changeHandsTime;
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
}
