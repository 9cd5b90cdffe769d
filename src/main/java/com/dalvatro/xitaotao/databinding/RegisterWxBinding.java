/*
 * Abstract base binding for activity_login_register_wx. It keeps an ImageView, two ClearEditText
 * inputs, a Button and a TextView as public final fields, and RegisterWxBindingImpl supplies them
 * from its mapped array. The static bind methods attach a binding to a view that is already
 * inflated, through the layout id.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RegisterWxBinding extends ViewDataBinding {
    /**
     * rlPsw and securityLogo are accepted but not stored. The other five views become fields.
     */
    protected RegisterWxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, com.altavik.basecommon.widget.ClearEditText etLoginUser
        , com.altavik.basecommon.widget.ClearEditText etLoginPassword, android.widget.Button btnLogin
        , android.widget.RelativeLayout rlPsw, android.widget.ImageView securityLogo
        , android.widget.TextView tvForget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etLoginUser = etLoginUser;
        this.etLoginPassword = etLoginPassword;
        this.btnLogin = btnLogin;
        this.tvForget = tvForget;
    }
    public final android.widget.ImageView ivBack;
    public final com.altavik.basecommon.widget.ClearEditText etLoginUser;
    public final com.altavik.basecommon.widget.ClearEditText etLoginPassword;
    /**
     * Filled from login_register, which is slot 7 in RegisterWxBindingImpl.
     */
    public final android.widget.Button btnLogin;
    public final android.widget.TextView tvForget;
    public static RegisterWxBinding bind(android.view.View view) {
        // Uses the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterWxBinding bind(android.view.View view, Object component) {
        // The cast throws ClassCastException if this view's binding is not a RegisterWxBinding.
        return (RegisterWxBinding)bind(component, view, com.dalvatro.xitaotao.R.layout.activity_login_register_wx);
    }
}
