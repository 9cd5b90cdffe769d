/*
 * Mutable record of a chunk number, a string kept in the data field, and a state string. getPath
 * and setPath read and write that data field. toString is built by
 * BeanWeakReferenceUtils.beanToString rather than by hand.
 */
package com.altavik.basecommon.okhttplib.internal.db.bean;

import com.altavik.basecommon.util.bean.helper.text.BeanWeakReferenceUtils;

public class BlockBean {

    private int chunk;
    private String data;
    private String state;

    public int getChunk() {
        return chunk;
    }

    /**
     * Returns the data field; no separate path field exists.
     */
    public String getPath() {
        return data;
    }

    public String getState() {
        return state;
    }

    public void setChunk(int chunk) {
        this.chunk = chunk;
    }

    public void setPath(String path) {
        this.data = path;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return BeanWeakReferenceUtils.beanToString(this);
    }
}
