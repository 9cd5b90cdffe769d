package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for my_item_recharge_list, a placeholder row: callers use only its root.
 */
public abstract class RechargeItemBinding extends ViewDataBinding {
    protected RechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
