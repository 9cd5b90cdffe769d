package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.altavik.basecommon.widget.mytablayout.TabLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_order: the tabs and the pager of the order lists.
 */
public abstract class OrderBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected OrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tablayout, ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tablayout;
        this.viewPager = viewpager;
    }

    /**
     * The view must be the root of a my_activity_order layout. Uses the default binding component.
     */
    public static OrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderBinding bind(View view, Object component) {
        return (OrderBinding)bind(component, view, R.layout.my_activity_order);
    }
}
