package com.dalvatro.xitaotao.module.home.bean;

/**
 * One entry of the cycle title strip of the TaoPi and TaoTao screens: the cycle's name and its state text.
 */
public class TaoTaoTitleBean {

    private String name;
    private String status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
