package com.dalvatro.xitaotao.module.home.bean;

/**
 * A sales cycle of the TaoPi or TaoTao area (TAOPI_TITLE): its id and name, and the milliseconds from now to its
 * start (differOnlineTime, negative once it runs) and to its end (differOfflineTime).
 */
public class TaoPiTitleBean {

    private String id;
    private String name;
    private long differOnlineTime;
    private long differOfflineTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDifferOnlineTime() {
        return differOnlineTime;
    }

    public long getDifferOfflineTime() {
        return differOfflineTime;
    }
}
