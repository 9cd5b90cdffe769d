package com.dalvatro.xitatao.module.my.bean;

/**
 * One bank card: the bank's name, the masked card number and the bank's code (a key of BankInfo,
 * e.g. "CMB").
 */
public class BankListBean {

    private String name;

    private String num;

    private String bank;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
