package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Base binding for my_activity_address_manage: the refresh layout, the address list, the add
 * bar (rlRoot) and its label (tvTitle). The refresh header is passed in but not kept.
 */
public abstract class AddressManageBinding extends ViewDataBinding {
    public final RelativeLayout rlRoot;
    public final ListViewForAutoLoad listView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvTitle;

    protected AddressManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnAdd, RefreshHeadView headerView, ListViewForAutoLoad myAddressList, SmartRefreshLayout refresh, TextView tvAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = btnAdd;
        this.listView = myAddressList;
        this.refreshLayout = refresh;
        this.tvTitle = tvAdd;
    }

    /**
     * The view must be the root of a my_activity_address_manage layout. Uses the default binding component.
     */
    public static AddressManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressManageBinding bind(View view, Object component) {
        return (AddressManageBinding)bind(component, view, R.layout.my_activity_address_manage);
    }
}
