/*
 * Exposes a footprint row's card as a typed final field. A subclass passes the card view to the
 * constructor, and the base class keeps the root.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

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
}
