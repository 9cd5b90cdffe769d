package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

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

    /**
     * The view must be the root of a my_item_agreement_list layout. Uses the default binding
     * component.
     */
    public static AgreementItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AgreementItemBinding bind(View view, Object component) {
        return (AgreementItemBinding)bind(component, view, R.layout.my_item_agreement_list);
    }
}
