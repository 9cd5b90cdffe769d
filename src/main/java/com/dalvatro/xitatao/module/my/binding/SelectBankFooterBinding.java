package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_footer_select_bank: the confirm button under the bank list.
 */
public abstract class SelectBankFooterBinding extends ViewDataBinding {
    public final TextView submitText;

    protected SelectBankFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitText = tvSubmit;
    }

    /**
     * The view must be the root of a my_footer_select_bank layout. Uses the default binding
     * component.
     */
    public static SelectBankFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectBankFooterBinding bind(View view, Object component) {
        return (SelectBankFooterBinding)bind(component, view, R.layout.my_footer_select_bank);
    }
}
