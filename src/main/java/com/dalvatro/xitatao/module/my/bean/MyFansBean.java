package com.dalvatro.xitatao.module.my.bean;

/**
 * One fan (a member the user recommended): name, registered region and when they joined
 * ("yyyy-MM-dd HH:mm:ss", UTC).
 */
public class MyFansBean {

    private String userName;

    private String addressName;

    private String createTime;

    public String getUserName() {
        return userName;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
