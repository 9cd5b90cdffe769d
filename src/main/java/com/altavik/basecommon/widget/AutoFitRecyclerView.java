/*
 * A RecyclerView that lays its items out in a grid, with the column count taken from the layout's
 * android:numColumns attribute. init installs a GridLayoutManager with a single span. Each
 * onMeasure pass then sets the real span count, so the XML value, or 5 when none was given, only
 * takes effect once the view is measured.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutoFitRecyclerView extends RecyclerView {

    private final int number = 5;//默认列数

    private int numColumns = -1;
    private GridLayoutManager manager;

    public AutoFitRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoFitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = new int[]{android.R.attr.numColumns};
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 means "not given in XML", and onMeasure replaces it with the default of 5. An
            // explicit -1 in XML is treated the same way.
            numColumns = array.getInt(0, -1);
            array.recycle();
        }
        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
    }

    //未在布局中指定 numColumns 时使用默认列数
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int spanCount = numColumns == -1 ? number : numColumns;
        manager.setSpanCount(spanCount);
    }
}
