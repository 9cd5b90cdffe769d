package com.dalvatro.xitatao.module.my.bean;

/**
 * One row of the agreements list: its title.
 */
public class AgreementBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
