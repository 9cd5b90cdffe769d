package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.altavik.basecommon.widget.mytablayout.TabLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_goods_zhaun: the tabs and the pager of the transfer lists.
 */
public abstract class GoodsTabBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected GoodsTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tablayout, ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tablayout;
        this.viewPager = viewpager;
    }

    /**
     * The view must be the root of a my_activity_goods_zhaun layout. Uses the default binding
     * component.
     */
    public static GoodsTabBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsTabBinding bind(View view, Object component) {
        return (GoodsTabBinding)bind(component, view, R.layout.my_activity_goods_zhaun);
    }
}
