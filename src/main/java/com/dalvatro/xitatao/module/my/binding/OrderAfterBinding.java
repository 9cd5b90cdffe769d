/*
 * Base binding for the my_activity_order_after layout, exposing a TabLayout from the shared widget
 * library and a ViewPager, both supplied by a subclass. The static bind methods attach to an
 * already inflated view of that layout.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.mytablayout.TabLayout;

public abstract class OrderAfterBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected OrderAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TabLayout tablayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tablayout;
        this.viewPager = viewpager;
    }

    public static OrderAfterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderAfterBinding bind(View view, Object bindingComponent) {
        return (OrderAfterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_activity_order_after);
    }
}
