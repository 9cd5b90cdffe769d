/*
 * Builds a recharge screen from a ListView with three fixed rows. The list header holds the amount
 * input and the list footer holds the submit label. initView must run first, because it creates
 * headerBinding and footerBinding, which initListener uses; initData then attaches
 * RechargeAdapter. Typing an amount shows or hides the clear button and the minimum-amount mark,
 * and dims or brightens the footer label. The clear button empties the field, which runs the same
 * watcher again.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.RechargeBinding;
import com.dalvatro.xitatao.module.my.binding.RechargeFooterBinding;
import com.dalvatro.xitatao.module.my.binding.RechargeHeaderBinding;
import com.dalvatro.xitatao.module.my.binding.RechargeItemBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {
    private RechargeBinding binding;
    /**
     * Reassigned by getView on each call, so only the last row's binding is kept.
     */
    private RechargeItemBinding itemBinding;
    /**
     * Three empty strings that only set the row count.
     */
    private List items = new ArrayList<>();
    private RechargeHeaderBinding headerBinding;
    private RechargeFooterBinding footerBinding;
    private RechargeAdapter adapter;
    /**
     * Compared strictly: an entered 100 keeps priceMarkText hidden, while 99 shows it.
     */
    private int minRecharge = 100;

    private void initData() {
        items.add("");
        items.add("");
        items.add("");
        adapter = new RechargeAdapter();
        // initView adds the header and footer before this setAdapter call. On Android releases
        // before KitKat, ListView rejects headers added after an adapter is set.
        binding.listView.setAdapter(adapter);
    }

    private void initListener() {
        headerBinding.priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Works on the trimmed text. Empty or spaces-only text hides both header marks and
            // dims the footer label to 0.4. Any other text makes the footer fully opaque and shows
            // the clear button.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    headerBinding.clearButton.setVisibility(View.GONE);
                    headerBinding.priceMarkText.setVisibility(View.GONE);
                    footerBinding.footerText.setAlpha(0.4f);
                } else {
                    footerBinding.footerText.setAlpha(1.0f);
                    headerBinding.clearButton.setVisibility(View.VISIBLE);
                    if (SizeHelper.getInstance().toDouble(editable.toString().trim()) < minRecharge) {
                        headerBinding.priceMarkText.setVisibility(View.VISIBLE);
                    } else {
                        headerBinding.priceMarkText.setVisibility(View.GONE);
                    }
                }
            }
        });

        headerBinding.clearButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Setting an empty string fires afterTextChanged, which hides the clear button and
                // the mark and dims the footer again.
                headerBinding.priceInput.setText("");
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("我要充值", false);
        setContentLayout(R.layout.my_activity_recharge);
        binding = RechargeBinding.bind(getContentView());
        // 设置头部内容
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.my_header_recharge_list, null);
        headerBinding = RechargeHeaderBinding.bind(headerView);
        // The 0.4 relative size spans indices 0 to 8, which is the whole eight-character hint, so
        // the hint appears at 40% of the input's text size. The 100 inside this literal is
        // separate from minRecharge, so changing one does not change the other.
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.4f);
        SpannableString spannableString = new SpannableString("最低充值100元");
        spannableString.setSpan(sizeSpan, 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        headerBinding.priceInput.setHint(spannableString);
        // 设置底部内容
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.my_footer_recharge_list, null);
        footerBinding = RechargeFooterBinding.bind(footerView);
        // Starts dimmed to match the empty input; afterwards afterTextChanged switches it between
        // 0.4 and 1.0.
        footerBinding.footerText.setAlpha(0.4f);
        // The footer label gets a fill with 24-unit corners, taken from a color resource rather
        // than a theme attribute.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(footerBinding.footerText);
        // 设置列表
        binding.listView.addHeaderView(headerView);
        binding.listView.addFooterView(footerView);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        // 初始化内容
        initView();
        // 初始化数据
        initData();
        // 初始化事件监听
        initListener();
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

    private class RechargeAdapter extends BaseAdapter {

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
            // Inflates and tags a new row only when none is recycled; otherwise the binding is
            // read back from the tag.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_recharge_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (RechargeItemBinding) view.getTag();
            }
            return view;
        }
    }
}
