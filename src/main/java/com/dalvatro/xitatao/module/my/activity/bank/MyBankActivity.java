/*
 * Lists the user's bank cards in a ListView fed from bankList by the inner BankAdapter, with a
 * footer row that opens EditBankInfoActivity and row taps that open BankDetailActivity. initView
 * inflates the content and the footer and styles the footer, initData attaches the adapter and
 * footer to the list, and initListener wires clicks, so the three must run in that order. Each
 * row's background gradient and logo come from BankInfo, keyed by the row's bank code.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.BankListBean;
import com.dalvatro.xitatao.module.my.binding.BankItemBinding;
import com.dalvatro.xitatao.module.my.binding.FooterNoBankBinding;
import com.dalvatro.xitatao.module.my.binding.MyBankBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.widget.CustomToolbar;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡
 */
public class MyBankActivity extends BaseActivity {
    private MyBankBinding binding;
    /**
     * Reused for whichever row getView is building at the moment; it only holds a meaningful row
     * between the start and end of one getView call.
     */
    private BankItemBinding itemBinding;
    private FooterNoBankBinding footerBinding;
    /**
     * Read directly by the adapter; getCount is its size, so with an empty list only the footer
     * row shows.
     */
    private List<BankListBean> bankList = new ArrayList<>();
    private BankAdapter bankAdapter;
    /**
     * Inflated in initView without a parent and added to the list in initData; footerBinding wraps
     * the same view.
     */
    private View footerView;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    private void initData() {

        BankListBean bean = new BankListBean();
        bean.setName("招商银行");
        bean.setNum("**** **** **** 2456");
        bean.setBank("CMB");
        bankAdapter = new BankAdapter();
        binding.listView.setAdapter(bankAdapter);
        // The footer sits after all adapter rows, whatever the number of cards.
        binding.listView.addFooterView(footerView);

    }

    private void initListener() {
        footerBinding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditBankInfoActivity.class);
                startActivity(intent);
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No extras are put on the intent, so the tapped position is not passed to the
                // detail screen.
                Intent intent =new Intent(mContext,BankDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        initTitleWithNormal("我的银行卡", ThemeUtils.getAttrColor(R.attr.im_group_chat_choose_title_bg, mContext));
        toolbarTitle.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.im_group_chat_choose_title_bg, mContext));
        toolbarTitle.setVisibility(toolbarTitle.getImageView(CustomToolbar.LEFT), R.mipmap.bc_icon_back_default);
        toolbarTitle.getTextView(CustomToolbar.CENTER).setTextColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        bottom_line.setVisibility(View.GONE);

        setContentLayout(R.layout.my_activity_my_bank);
        binding = MyBankBinding.bind(getContentView());

        // With a null root, the layout params declared on the footer's root are not applied; the
        // ListView supplies its own.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.my_footer_no_bank, null);
        footerBinding = FooterNoBankBinding.bind(footerView);

        // The footer's selector pairs a deep assistant-text fill with a transparent one, both with
        // a content-background stroke and pill radius.
        DrawableBuilder d1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d1.setStroke(1, ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        d1.setSolidColor(ThemeUtils.getAttrColor(R.attr.assistant_font_color_deep, this));
        d1.setCornerRadius(100f);
        Drawable dd1 = d1.build();
        DrawableBuilder d2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d2.setStroke(1, ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        d2.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, this));
        d2.setCornerRadius(100f);
        Drawable dd2 = d2.build();
        DrawableFactory.selector(dd1, dd2).into(footerBinding.footerLayout);
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    /**
     * Caches each row's binding in the row view's tag so recycled rows skip inflation.
     */
    private class BankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bankList.size();
        }

        @Override
        public Object getItem(int i) {
            return bankList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, so they shift when the list changes.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BankListBean mBankListBean = bankList.get(position);
            // A null convertView means no recycled row, so the layout is inflated and its binding
            // stored as the tag; otherwise the binding is taken back from the tag.
            if (null == convertView) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_bank_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (BankItemBinding) convertView.getTag();
            }
            // The background is rebuilt on every bind because a recycled row may still show
            // another bank's gradient.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setGradientColors(BankInfo.getStartColor(mBankListBean.getBank()), BankInfo.getEndColor(mBankListBean.getBank()));
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, mContext));
            builder.setCornerRadius(3f);
            builder.into(itemBinding.cardLayout);

            itemBinding.nameText.setText(mBankListBean.getName());
            itemBinding.numText.setText(mBankListBean.getNum());
            itemBinding.bankLogo.setImageResource(BankInfo.getIcon(mBankListBean.getBank()));
            return convertView;
        }
    }
}
