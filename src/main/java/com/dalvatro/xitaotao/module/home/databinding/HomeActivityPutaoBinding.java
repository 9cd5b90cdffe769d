/*
 * Typed entry point for R.layout.home_activity_putao. It exposes eight views, including a
 * SmartRefreshLayout with a RefreshHeadView and a GridViewForAutoLoad, as public final fields. The
 * protected constructor sets these fields once, and the concrete subclass calls it with views
 * already located in the tree. The static inflate overloads go through
 * ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind, all
 * with this one layout id. The shorter public forms fill in DataBindingUtil's default component.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeActivityPutaoBinding extends ViewDataBinding {
    /**
     * Fields are declared alphabetically, and the constructor takes them in that same order.
     */
    @NonNull
    public final com.altavik.basecommon.widget.RefreshHeadView headerView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.altavik.basecommon.widget.GridViewForAutoLoad listView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlBg;
    @NonNull
    public final android.widget.RelativeLayout rlBgBottom;
    @NonNull
    public final android.widget.RelativeLayout rlTop;

    /**
     * The three RelativeLayout parameters are adjacent and of the same type, so their order alone
     * decides which view lands in rlBg, rlBgBottom and rlTop.
     */
    protected HomeActivityPutaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.altavik.basecommon.widget.RefreshHeadView headerView
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivIcon
        , com.altavik.basecommon.widget.GridViewForAutoLoad listView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
        , android.widget.RelativeLayout rlBg
        , android.widget.RelativeLayout rlBgBottom
        , android.widget.RelativeLayout rlTop
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.listView = listView;
        this.refresh = refresh;
        this.rlBg = rlBg;
        this.rlBgBottom = rlBgBottom;
        this.rlTop = rlTop;
    }
    @NonNull
    public static HomeActivityPutaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityPutaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails if the binding built for home_activity_putao is not this type.
        // attachToRoot decides whether the inflated tree joins root or only takes its layout
        // params.
        return (HomeActivityPutaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_putao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivityPutaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no parent to inflate into.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityPutaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached root view.
        return (HomeActivityPutaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_putao, null, false, bindingComponent);
    }
    public static HomeActivityPutaoBinding bind(@NonNull View view) {
        // Binds a view that was inflated earlier from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityPutaoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Matches the view against home_activity_putao; a view from another layout would not give
        // this binding type.
        return (HomeActivityPutaoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_activity_putao);
    }
}
