package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_bank_result: the confirm button under the result.
 */
public abstract class BankResultBinding extends ViewDataBinding {
    public final TextView confirmButton;

    protected BankResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = tvConfirm;
    }

    /**
     * The view must be the root of a my_activity_bank_result layout. Uses the default binding
     * component.
     */
    public static BankResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BankResultBinding bind(View view, Object component) {
        return (BankResultBinding)bind(component, view, R.layout.my_activity_bank_result);
    }
}
