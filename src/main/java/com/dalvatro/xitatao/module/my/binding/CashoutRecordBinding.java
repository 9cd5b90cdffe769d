package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Base binding for my_activity_recharge_record (the cash-out and the recharge records): the root
 * SmartRefreshLayout and its auto-loading list, read as recordList by the cash-out records and
 * as listView by the recharge records.
 */
public abstract class CashoutRecordBinding extends ViewDataBinding {
    public final ListViewForAutoLoad listView;
    public final ListViewForAutoLoad recordList;
    public final SmartRefreshLayout refreshLayout;

    protected CashoutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshHeadView headerView, ListViewForAutoLoad listView, SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.recordList = listView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view must be the root of a my_activity_recharge_record layout. Uses the default binding component.
     */
    public static CashoutRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashoutRecordBinding bind(View view, Object component) {
        return (CashoutRecordBinding)bind(component, view, R.layout.my_activity_recharge_record);
    }
}
