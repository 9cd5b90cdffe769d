/*
 * Typed entry point for R.layout.home_activity_search. It exposes eleven views as public final
 * fields: an EditText, a MyTagCloud, four ImageViews, a GridViewForAutoLoad, a LinearLayout, two
 * RelativeLayouts and a TextView. A concrete subclass passes these views to the protected
 * constructor, which stores them once. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already-inflated view through
 * ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default component.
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

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
    /**
     * Fields appear in alphabetical order of name, which the constructor's parameter order
     * mirrors.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.altavik.basecommon.widget.MyTagCloud flowlayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClean;
    @NonNull
    public final android.widget.ImageView ivDelHistory;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final com.altavik.basecommon.widget.GridViewForAutoLoad listView;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.TextView tvCancle;

    /**
     * Four ImageView parameters sit next to each other: ivBack, ivClean, ivDelHistory and
     * ivSearch. Callers must keep this order, because any reordering still compiles.
     */
    protected HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , com.altavik.basecommon.widget.MyTagCloud flowlayout
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClean
        , android.widget.ImageView ivDelHistory
        , android.widget.ImageView ivSearch
        , com.altavik.basecommon.widget.GridViewForAutoLoad listView
        , android.widget.LinearLayout llHistory
        , android.widget.RelativeLayout rlSearch
        , android.widget.RelativeLayout rlTop
        , android.widget.TextView tvCancle
        ) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flowlayout = flowlayout;
        this.ivBack = ivBack;
        this.ivClean = ivClean;
        this.ivDelHistory = ivDelHistory;
        this.ivSearch = ivSearch;
        this.listView = listView;
        this.llHistory = llHistory;
        this.rlSearch = rlSearch;
        this.rlTop = rlTop;
        this.tvCancle = tvCancle;
    }
    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the inflated tree is added to root; otherwise root only
        // provides layout params. The cast throws ClassCastException if the binding for
        // home_activity_search is another type.
        return (HomeActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when there is no parent: delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return a root view with no parent.
        return (HomeActivitySearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_search, null, false, bindingComponent);
    }
    public static HomeActivitySearchBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to come from home_activity_search for the resulting binding to be this
        // type.
        return (HomeActivitySearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_activity_search);
    }
}
