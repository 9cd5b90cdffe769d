package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_item_recharge_list, a placeholder row: callers use only its root.
 */
public abstract class RechargeItemBinding extends ViewDataBinding {
    protected RechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view must be the root of a my_item_recharge_list layout. Uses the default binding
     * component.
     */
    public static RechargeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeItemBinding bind(View view, Object component) {
        return (RechargeItemBinding)bind(component, view, R.layout.my_item_recharge_list);
    }
}
