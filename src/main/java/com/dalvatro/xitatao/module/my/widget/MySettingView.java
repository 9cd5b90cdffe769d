/*
 * A titled card holding a grid of items. The constructors read a title, a column count and a
 * "more" flag from XML attributes, inflate the card layout into this view, round its background
 * and show or hide the "more" link. setItems then fills a non-scrolling grid and relays each tap
 * to the listener given through setOnItemClickListener.
 */
package com.dalvatro.xitatao.module.my.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.adapter.SettingShowAdapter;
import com.dalvatro.xitatao.module.my.bean.SettingShowBean;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.List;

public class MySettingView extends LinearLayout {

    /**
     * Number of grid columns. It is 2 when there are no attributes or the attribute is absent.
     */
    private int gridNum = 2;
    private String title;
    private Context context;
    private TextView titleView;
    private TextView moreView;
    private LinearLayout layout;
    private RecyclerView recyclerView;
    private SettingShowAdapter adapter;
    /**
     * Off unless the XML turns it on. While off, moreView is GONE, so a listener set through
     * setMoreListener cannot be tapped.
     */
    private boolean showMore = false;

    public interface OnItemClickListener {

        void itemClick(int position);
    }

    /**
     * Read when a tap happens, so it can be set before or after setItems.
     */
    private OnItemClickListener itemClickListener;

    public MySettingView(Context context) {
        super(context);
        init(context, null);
    }

    public MySettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MySettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setMoreListener(OnClickListener onClickListener) {
        moreView.setOnClickListener(onClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void init(Context context, AttributeSet attrs) {

        this.context = context;
        if (attrs != null) {
            // Attributes are read only when the view is inflated from XML. A view built with just
            // a Context keeps a null title, two columns and no "more" link.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySettingView);
            title = typedArray.getString(R.styleable.MySettingView_title);
            gridNum = typedArray.getInt(R.styleable.MySettingView_gridnum, 2);
            showMore = typedArray.getBoolean(R.styleable.MySettingView_showmore, false);
            typedArray.recycle();
        }
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout, so the findViewById calls below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.my_setting_show_view, this);
        titleView = (TextView) view.findViewById(R.id.tv_product_title);
        moreView = (TextView) view.findViewById(R.id.tv_product_more);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layout = (LinearLayout) view.findViewById(R.id.layout);

        /*背景*/
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
        builder.setCornerRadius(3.0F);
        builder.into(layout);

        if (showMore) {
            moreView.setVisibility(VISIBLE);
        } else {
            moreView.setVisibility(GONE);
        }
    }

    /**
     * Each call builds a new adapter and a new grid layout manager, replacing the previous items.
     * The title is applied here, not in init.
     */
    public void setItems(List<SettingShowBean> items) {

        titleView.setText(title);
        adapter = new SettingShowAdapter(context, items);
        adapter.setItemClickListener(new SettingShowAdapter.ShowClickListener() {
            @Override
            public void itemClick(int position) {
                // Taps arriving while no listener is set are ignored.
                if (itemClickListener != null) itemClickListener.itemClick(position);
            }
        });
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, gridNum);
        // Scrolling is disabled so the grid does not scroll vertically by itself.
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }
}
