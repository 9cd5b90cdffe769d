/*
 * Sizes a ListView to its content height so it can sit inside a scrolling parent, optionally
 * capped by setMaxHeight.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView at ScrollView
 */
public class ListViewForScroll extends ListView {
    // -1 means no maximum height
    private int listViewHeight = -1;

    public ListViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewForScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScroll(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //重新计算ListView的高度，设置ListView
        int defaultSize = listViewHeight > -1 ? MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height spec is discarded and replaced by an AT_MOST spec. Integer.MAX_VALUE
        // >> 2 is the largest size that fits in the 30 size bits of a MeasureSpec, because the top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, defaultSize);
    }

    /**
     * Takes a height in pixels. Zero caps the height at 0, and any negative value removes the cap
     * because the check is `> -1`.
     */
    public void setMaxHeight(int height) {
        this.listViewHeight = height;
    }
}
