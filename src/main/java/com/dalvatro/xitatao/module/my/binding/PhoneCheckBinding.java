package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_phone_check: the phone box, the get-code button, the SMS code box and
 * the next button (titleText).
 */
public abstract class PhoneCheckBinding extends ViewDataBinding {
    public final EditText phoneEdit;
    public final TextView sendCodeText;
    public final EditText codeEdit;
    public final TextView titleText;

    protected PhoneCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etCode, EditText etPhone, TextView tvNext, TextView tvSendCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = etPhone;
        this.sendCodeText = tvSendCode;
        this.codeEdit = etCode;
        this.titleText = tvNext;
    }

    /**
     * The view must be the root of a my_activity_phone_check layout. Uses the default binding
     * component.
     */
    public static PhoneCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneCheckBinding bind(View view, Object component) {
        return (PhoneCheckBinding)bind(component, view, R.layout.my_activity_phone_check);
    }
}
