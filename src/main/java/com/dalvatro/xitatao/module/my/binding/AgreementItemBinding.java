/*
 * Keeps the agreement row's one TextView, passed in as tvName, in the field nameText for callers
 * to fill.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for my_item_agreement_list: the agreement's title.
 */
public abstract class AgreementItemBinding extends ViewDataBinding {
    public final TextView nameText;

    protected AgreementItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = tvName;
    }
}
