/*
 * Declares typed view handles for the news_activity_type layout: the refresh container at its root
 * and the auto-loading grid inside it, both set once by the subclass constructor.
 */
package com.dalvatro.xitaotao.module.news.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitaotao.module.news.R;
import com.altavik.basecommon.widget.GridViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class ActivityTypeBinding extends ViewDataBinding {
    @NonNull
    public final GridViewForAutoLoad gridView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ActivityTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshHeadView headerView, GridViewForAutoLoad listView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as listView is exposed under the name gridView.
        this.gridView = listView;
        this.refreshLayout = refreshLayout;
    }
    public static ActivityTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base binder which binding to produce; the cast holds only for
        // views inflated from news_activity_type.
        return (ActivityTypeBinding)bind(bindingComponent, view, R.layout.news_activity_type);
    }
}
