/*
 * Slows every fling by dividing the vertical velocity by four with integer division before handing
 * it to ScrollView, so 1000 becomes 250 and 3 becomes 0.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void fling(int velocityY) {
        //重写fling事件，不能细致配置速度大小，干脆自定义api，将速度变为原来的1/4.
        super.fling(velocityY / 4);
    }
}
