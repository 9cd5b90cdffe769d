/*
 * Plain data holder for one order and, nested in it, the details of the goods bought. The order
 * part keeps its ids, type, status, payment way and user id as strings, six quantity counts as
 * ints, and a countdown as a long. GoodsDetailsBean keeps the item's ids, prices, name, picture,
 * two spec id and name pairs, a buy count, two long time values and an area code. Every accessor
 * in both classes only reads or writes its field.
 */
package com.dalvatro.xitatao.module.my.bean;

public class OrderBean {

    private String id;

    private String orderNo;

    /**
     * Order type and status are free text here; no allowed values are checked.
     */
    private String orderType;

    /**
     * The six int counts start at 0, so an unset count cannot be told apart from a real zero.
     */
    private int noChange;

    private int recovery;

    private int changedHands;

    private int surplus;

    private String payWay;

    private String orderStatus;

    /**
     * Held as a long with no unit fixed by this class; whoever fills it and whoever reads it must
     * agree on the unit.
     */
    private long countdown;

    private String userId;

    /**
     * Null until setGoodsDetails is called, so readers of getGoodsDetails need a null check before
     * they reach the nested fields.
     */
    private GoodsDetailsBean goodsDetails;

    private int preTurn;

    private int selfMention;

    /**
     * Setters are grouped first and getters after, each group in alphabetical order of field name.
     */
    public void setChangedHands(int changedHands) {
        this.changedHands = changedHands;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Static, so it can be created and filled without an OrderBean instance and then attached
     * through setGoodsDetails.
     */
    public static class GoodsDetailsBean {

        private String prepareId;

        /**
         * The price-like values here are held as strings, so a sum such as price plus freight
         * needs both parsed first; joining "10" and "5" as strings would give "105", not 15.
         */
        private String price;

        private String points;

        private String taoticket;

        private String buyPrice;

        private String buyTaoticket;

        private String buyPoints;

        private String goodsId;

        private String discount;

        private String originalPrice;

        private String freight;

        private String name;

        private String picture;

        /**
         * The only int field in the nested class; it defaults to 0 when no count has been set.
         */
        private int buyNum;

        /**
         * Two spec slots, each pairing an id field with a name field; a slot that is never set
         * stays null in both.
         */
        private String specsItemId1;

        private String specsItemName1;

        private String specsItemId2;

        private String specsItemName2;

        private String buyOriginalPrice;

        /**
         * Both default to 0 when unset and carry no unit in this class; callers must agree on how
         * they were filled before comparing them.
         */
        private long changeHandsTime;

        private long changeHandsEnd;

        /**
         * Kept as text like the ids, so any leading zeros in a code are preserved.
         */
        private String areaCode;

        /**
         * This pair puts the setter before the getter and sits apart from the accessors below,
         * which run as setters and then getters, each group alphabetical.
         */
        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaCode() {
            return areaCode;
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
    }
}
