package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Base binding for my_item_recharge_record_list, a placeholder row: callers use only its root.
 */
public abstract class RechargeRecordItemBinding extends ViewDataBinding {
    protected RechargeRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPrice, TextView tvTime, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The view must be the root of a my_item_recharge_record_list layout. Uses the default binding component.
     */
    public static RechargeRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeRecordItemBinding bind(View view, Object component) {
        return (RechargeRecordItemBinding)bind(component, view, R.layout.my_item_recharge_record_list);
    }
}
