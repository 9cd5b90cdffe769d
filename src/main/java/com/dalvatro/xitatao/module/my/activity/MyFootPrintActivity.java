/*
 * Shows a footprint screen whose auto-loading list has three fixed rows with rounded themed
 * backgrounds. initContent sets the title, inflates and binds the layout, then calls initData.
 * initData fills items and attaches FootPrintAdapter with the footer in its NONE state. The
 * adapter takes its row count from items and reuses each row's binding through the view tag.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.FootprintBinding;
import com.dalvatro.xitatao.module.my.binding.OrderItemBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintActivity extends BaseActivity {
    private FootprintBinding binding;
    private OrderItemBinding itemBinding;
    /**
     * Raw list of three empty strings. Only its size matters, since getView never reads an entry.
     */
    private List items = new ArrayList<>();
    private FootPrintAdapter adapter;

    private void initData() {
        items.add("");
        items.add("");
        items.add("");
        adapter = new FootPrintAdapter();
        binding.listView.initAdapterAndListener(adapter);
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("我的足迹", false);
        setContentLayout(R.layout.my_activity_footprint);
        binding = FootprintBinding.bind(getContentView());
        // 初始化数据
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    /**
     * Row count and items come from the outer items list, and getItemId returns the position.
     */
    private class FootPrintAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates and tags a new row only when the list offers none to recycle; otherwise the
            // binding is taken back from the tag.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_footprint_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (OrderItemBinding) view.getTag();
            }

            // A new drawable is built on every getView call, including for recycled rows. It gives
            // rlLayout a themed fill with 3-unit corners.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            builder.setCornerRadius(3f);
            builder.into(itemBinding.rlLayout);

            return view;
        }
    }
}
