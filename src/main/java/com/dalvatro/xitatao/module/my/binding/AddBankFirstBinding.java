package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Base binding for my_add_bank_frist: the next button and the rules icon (bankIcon). The card
 * box and the hint are passed in but not kept.
 */
public abstract class AddBankFirstBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView bankIcon;

    protected AddBankFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext, EditText etBank, ImageView ivMark, TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = btnNext;
        this.bankIcon = ivMark;
    }

    /**
     * The view must be the root of a my_add_bank_frist layout. Uses the default binding component.
     */
    public static AddBankFirstBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddBankFirstBinding bind(View view, Object component) {
        return (AddBankFirstBinding)bind(component, view, R.layout.my_add_bank_frist);
    }
}
