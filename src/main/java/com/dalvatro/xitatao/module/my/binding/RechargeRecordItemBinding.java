package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding for my_item_recharge_record_list, a placeholder row: callers use only its root.
 */
public abstract class RechargeRecordItemBinding extends ViewDataBinding {
    protected RechargeRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPrice, TextView tvTime, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
