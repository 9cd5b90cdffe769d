/*
 * A GridLayoutManager whose vertical scrolling can be switched off with setScrollEnabled. Every
 * constructor passes straight to the superclass.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean scrollEnabled = true;

    @Override
    public boolean canScrollVertically() {
        // The flag can only block scrolling. A horizontal grid, for which the superclass returns
        // false, stays unable to scroll vertically even with the flag true.
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }
}
