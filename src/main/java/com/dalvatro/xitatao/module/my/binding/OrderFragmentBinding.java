/*
 * Base binding for my_item_fragment_order. A subclass passes the refresh header, the auto-loading
 * list and the SmartRefreshLayout; the list and the refresh layout become public fields. bind
 * attaches to an already inflated view of that layout.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class OrderFragmentBinding extends ViewDataBinding {
    public final ListViewForAutoLoad orderList;
    public final ListViewForAutoLoad listView;
    public final SmartRefreshLayout refreshLayout;

    protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RefreshHeadView headerView,
                                   ListViewForAutoLoad lvOrder,
                                   SmartRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);

        // orderList and listView both point to the same lvOrder instance, so either name reaches
        // one view.
        this.orderList = lvOrder;
        this.listView = lvOrder;
        this.refreshLayout = refresh;
    }

    public static OrderFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderFragmentBinding bind(View view, Object bindingComponent) {
        return (OrderFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_item_fragment_order);
    }
}
