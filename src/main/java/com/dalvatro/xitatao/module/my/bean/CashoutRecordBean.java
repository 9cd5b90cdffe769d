package com.dalvatro.xitatao.module.my.bean;

/**
 * One cash-out application as the withdrawal query answers it. createTime is
 * "yyyy-MM-dd HH:mm:ss" in UTC; status is "01" (applied) to "05" (paid out).
 */
public class CashoutRecordBean {

    private String bankName;

    private String cardNumber;

    private String amount;

    private String createTime;

    private String status;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
