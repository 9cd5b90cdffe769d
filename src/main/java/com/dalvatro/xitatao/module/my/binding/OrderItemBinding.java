package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_item_footprint_list: the rounded card of a footprint row.
 */
public abstract class OrderItemBinding extends ViewDataBinding {
    public final RelativeLayout rlLayout;

    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlLayout = rlLayout;
    }

    /**
     * The view must be the root of a my_item_footprint_list layout. Uses the default binding
     * component.
     */
    public static OrderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding bind(View view, Object component) {
        return (OrderItemBinding)bind(component, view, R.layout.my_item_footprint_list);
    }
}
