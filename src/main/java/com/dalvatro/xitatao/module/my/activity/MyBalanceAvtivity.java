/*
 * Shows a balance-detail screen whose header title depends on the "balanceType" intent extra and
 * whose RecyclerView lists a fixed set of labels. onCreate stores the extra and then calls
 * initContent. initContent inflates and binds the layout, picks the title and gives the header a
 * rounded background in the theme's color. It then registers the listeners and fills the list, in
 * that order. Tapping the header image closes the screen.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.adapter.BalanceAdapter;
import com.dalvatro.xitatao.module.my.binding.AccountDetailSeeBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceAvtivity extends BaseActivity {
    private AccountDetailSeeBinding accountBinding;
    private List<String> items = new ArrayList<>();
    /**
     * Set from the intent in onCreate. Only the exact value "balance" selects the first header
     * title; null or any other value selects the second.
     */
    private String balanceType;

    /**
     * Builds the rows from literal labels. The repeated label is added three times and each add is
     * its own row, so BalanceAdapter receives seven entries.
     */
    private void initData() {

        accountBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        items.add("体现回退");
        items.add("转手成功");
        items.add("系统退回");
        items.add("粉丝收益");
        items.add("购买商品");
        items.add("购买商品");
        items.add("购买商品");
        BalanceAdapter balanceAdapter = new BalanceAdapter(items);
        accountBinding.recyclerView.setAdapter(balanceAdapter);

    }

    private void initListener() {
        refrshSetting(accountBinding.refreshLayout, false);
        accountBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });

        accountBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        // Tapping the header image ends the activity, so it works as the screen's back control.
        accountBinding.headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.my_activity_account_detail_see);
        // bind must follow setContentLayout because it reads the view that call installs, and
        // every later step in this method uses accountBinding.
        accountBinding = AccountDetailSeeBinding.bind(getContentView());
        // Relies on onCreate having stored balanceType first. equals is called on the literal, so
        // a missing extra takes the else branch instead of throwing a NullPointerException.
        if ("balance".equals(balanceType)) {
            accountBinding.headerText.setText("余额");
        } else {
            accountBinding.headerText.setText("淘券");
        }
        // Gives the header layout a rectangle filled with the theme's content background color and
        // 14-unit rounded corners.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        builder.setCornerRadius(14.0f);
        builder.into(accountBinding.headerLayout);
        // 初始化事件监听
        initListener();
        // 初始化数据
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initContent, because initContent chooses the header title from this
        // value.
        balanceType = getIntent().getStringExtra("balanceType");
        // 初始化内容
        initContent();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }


}
