package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_header_recharge_list: the amount box, its clear button and the minimum-amount
 * mark.
 */
public abstract class RechargeHeaderBinding extends ViewDataBinding {
    public final EditText priceInput;
    public final ImageView clearButton;
    public final TextView priceMarkText;

    protected RechargeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etPrice, ImageView ivClear, TextView tvMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceInput = etPrice;
        this.clearButton = ivClear;
        this.priceMarkText = tvMark;
    }

    /**
     * The view must be the root of a my_header_recharge_list layout. Uses the default binding
     * component.
     */
    public static RechargeHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeHeaderBinding bind(View view, Object component) {
        return (RechargeHeaderBinding)bind(component, view, R.layout.my_header_recharge_list);
    }
}
