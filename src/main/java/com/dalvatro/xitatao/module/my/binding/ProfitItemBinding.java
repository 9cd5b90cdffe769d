package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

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
}
