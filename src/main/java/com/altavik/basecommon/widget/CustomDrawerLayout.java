/*
 * Measures a DrawerLayout with both dimensions forced to EXACTLY at the size the parent offered,
 * so it can be placed where the parent passes wrap_content or unspecified specs.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

public class CustomDrawerLayout extends DrawerLayout {
    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // DrawerLayout's own onMeasure rejects non-exact specs, so only the mode changes here and
        // the sizes pass through unchanged.
        int widthSpecNew = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        int heightSpecNew = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        //强制宽, 高使用精确尺寸
        super.onMeasure(widthSpecNew, heightSpecNew);
    }
}
