package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_item_profit_list: the rounded card (backImage) of a profit row.
 */
public abstract class ProfitItemBinding extends ViewDataBinding {
    public final RelativeLayout backImage;

    protected ProfitItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = rlBg;
    }

    /**
     * The view must be the root of a my_item_profit_list layout. Uses the default binding
     * component.
     */
    public static ProfitItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfitItemBinding bind(View view, Object component) {
        return (ProfitItemBinding)bind(component, view, R.layout.my_item_profit_list);
    }
}
