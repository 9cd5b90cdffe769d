/*
 * Shows a profit screen with a gradient top panel, two rounded filter labels and a list of three
 * fixed rows. initContent binds the layout, styles the views, then calls initListener and initData
 * in that order. Tapping either filter label opens a popup anchored to that label; choosing an
 * entry shows its text as a toast and closes the popup. The back image ends the activity, and
 * ProfitAdapter draws a rounded background on every row it returns.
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
import com.dalvatro.xitatao.module.my.binding.ProfitBinding;
import com.dalvatro.xitatao.module.my.binding.ProfitItemBinding;
import com.dalvatro.xitatao.module.my.widget.ItemSelectListener;
import com.dalvatro.xitatao.module.my.widget.PeriodPopup;
import com.dalvatro.xitatao.module.my.widget.ProfitPopup;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class MyProfitAvtivity extends BaseActivity {
    private ProfitBinding binding;
    /**
     * Reassigned by getView for each row it handles, so it only holds the most recent row's
     * binding.
     */
    private ProfitItemBinding itemBinding;
    /**
     * Three empty strings; only the count decides how many rows appear.
     */
    private List items = new ArrayList<>();
    private ProfitAdapter adapter;

    private void initData() {
        items.add("");
        items.add("");
        items.add("");
        adapter = new ProfitAdapter();
        binding.profitList.initAdapterAndListener(adapter);
        binding.profitList.updateFootView(ListViewForAutoLoad.NONE);
    }

    private void initListener() {
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap on allDateText builds a new ProfitPopup instead of reusing one. The popup is
        // shown before its listener is set, and its own selection callback dismisses it.
        binding.allDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProfitPopup profitPopup = new ProfitPopup(mContext);
                profitPopup.showPopupWindow(binding.allDateText);
                profitPopup.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, String data) {
                        ToastUtil.show(data);
                        profitPopup.dismiss();
                    }
                });
            }
        });

        // allProfitText opens a new PeriodPopup anchored to itself, with the same
        // toast-and-dismiss handling as the other label.
        binding.allProfitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PeriodPopup periodPopup = new PeriodPopup(mContext);
                periodPopup.showPopupWindow(binding.allProfitText);
                periodPopup.setListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position, String data) {
                        ToastUtil.show(data);
                        periodPopup.dismiss();
                    }
                });
            }
        });
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.my_activity_profit);

        binding = ProfitBinding.bind(getContentView());

        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        // The top panel gets a gradient between two color resources, plus a solid color read from
        // the theme's transparent_color attribute.
        builder.setGradientColors(R.color.profit_top_start, R.color.profit_top_end);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, mContext));
        builder.into(binding.topRightLayout);

        // The two filter labels get identical themed backgrounds with 14-unit corners, each built
        // as its own drawable.
        DrawableBuilder builderAll = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builderAll.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        builderAll.setCornerRadius(14f);
        builderAll.into(binding.allDateText);

        DrawableBuilder builderPeriod = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builderPeriod.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        builderPeriod.setCornerRadius(14f);
        builderPeriod.into(binding.allProfitText);

        // 初始化事件监听
        initListener();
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

    private class ProfitAdapter extends BaseAdapter {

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
            // Inflates and tags a new row only when none is recycled; otherwise the binding comes
            // back from the tag.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_profit_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (ProfitItemBinding) view.getTag();
            }

            // Rebuilt for each row on every call, so recycled rows also get the 3-unit rounded
            // background on backImage.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            builder.setCornerRadius(3f);
            builder.into(itemBinding.backImage);

            return view;
        }
    }
}
