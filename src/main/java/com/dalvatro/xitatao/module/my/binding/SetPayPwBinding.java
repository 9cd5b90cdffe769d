/*
 * Exposes the pay password form's save button and its new and confirm password fields as typed
 * references. The constructor takes five views in a fixed order, including two hint texts, and the
 * bind methods attach to a view inflated from my_activity_set_pay_pw.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class SetPayPwBinding extends ViewDataBinding {
    public final TextView saveButton;
    public final EditText confirmPwEdit;
    public final EditText newPwEdit;

    protected SetPayPwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSave, EditText etConfirmpw, EditText etNewpw, TextView tvConfirmpwHint, TextView tvNewspwHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSave;
        this.confirmPwEdit = etConfirmpw;
        this.newPwEdit = etNewpw;
    }

    public static SetPayPwBinding bind(View view) {
        // Passes DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPayPwBinding bind(View view, Object component) {
        return (SetPayPwBinding)bind(component, view, R.layout.my_activity_set_pay_pw);
    }
}
