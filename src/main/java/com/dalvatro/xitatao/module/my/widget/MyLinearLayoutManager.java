/*
 * A LinearLayoutManager whose vertical scrolling can be switched off. Horizontal scrolling is left
 * entirely to the superclass.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    private boolean scrollEnabled = true;

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        // Passing false turns off vertical scrolling only. Passing true defers to the superclass's
        // orientation check.
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
