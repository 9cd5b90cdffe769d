package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_footprint (the footprint and the fans lists): the refresh layout and
 * its auto-loading list.
 */
public abstract class FootprintBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final ListViewForAutoLoad listView;

    protected FootprintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListViewForAutoLoad listView, SmartRefreshLayout refresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refresh;
        this.listView = listView;
    }

    /**
     * The view must be the root of a my_activity_footprint layout. Uses the default binding
     * component.
     */
    public static FootprintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FootprintBinding bind(View view, Object component) {
        return (FootprintBinding)bind(component, view, R.layout.my_activity_footprint);
    }
}
