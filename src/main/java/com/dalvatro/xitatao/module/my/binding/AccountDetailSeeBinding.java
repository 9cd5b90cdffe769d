/*
 * Holds typed view references for the account detail viewing layout, whose content is a
 * RecyclerView inside a SmartRefreshLayout, below a header row. The protected constructor receives
 * ten views and keeps five of them as public fields. The static bind methods attach a binding to a
 * view already inflated from my_activity_account_detail_see.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class AccountDetailSeeBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ImageView headerImage;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected AccountDetailSeeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText, TextView headerText2, RefreshHeadView headerView, ImageView headerImage, RelativeLayout headerLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, RelativeLayout relativeLayout1, RelativeLayout rlSelect, TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // headerText is filled from the second TextView argument, headerText2, not from the
        // parameter named headerText, so callers must pass the views in exactly this order.
        this.headerText = headerText2;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static AccountDetailSeeBinding bind(View view) {
        // Delegates using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountDetailSeeBinding bind(View view, Object component) {
        // Throws ClassCastException if the view comes from a layout bound to another class.
        return (AccountDetailSeeBinding)bind(component, view, R.layout.my_activity_account_detail_see);
    }
}
