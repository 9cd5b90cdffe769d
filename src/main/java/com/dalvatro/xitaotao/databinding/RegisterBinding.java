/*
 * Abstract base binding for activity_login_register that stores seven views as public final
 * fields: an ImageView, two ClearEditText inputs, a Button and three TextViews.
 * RegisterBindingImpl casts them out of its mapped array in constructor parameter order. The
 * static bind methods attach a binding to an inflated view through the layout id.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RegisterBinding extends ViewDataBinding {
    /**
     * Stores every view it is given. Field names reuse the login ids; for example, btnLogin is
     * filled from login_register.
     */
    protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, com.altavik.basecommon.widget.ClearEditText etLoginUser
        , com.altavik.basecommon.widget.ClearEditText etLoginPassword, android.widget.Button btnLogin
        , android.widget.TextView tvPleaseLoginPassword, android.widget.TextView tvForget
        , android.widget.TextView tvWxLogin
        ) {
        // Java requires super to run first. RegisterBindingImpl passes 0 because no fields are
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etLoginUser = etLoginUser;
        this.etLoginPassword = etLoginPassword;
        this.btnLogin = btnLogin;
        this.tvPleaseLoginPassword = tvPleaseLoginPassword;
        this.tvForget = tvForget;
        this.tvWxLogin = tvWxLogin;
    }
    public final android.widget.ImageView ivBack;
    public final com.altavik.basecommon.widget.ClearEditText etLoginUser;
    public final com.altavik.basecommon.widget.ClearEditText etLoginPassword;
    public final android.widget.Button btnLogin;
    /**
     * Filled from please_login_password, which is slot 6 in RegisterBindingImpl.
     */
    public final android.widget.TextView tvPleaseLoginPassword;
    public final android.widget.TextView tvForget;
    /**
     * Filled from wxLogin, slot 7, the last mapped id.
     */
    public final android.widget.TextView tvWxLogin;
    /**
     * Binds a view inflated from activity_login_register, using the default component.
     */
    public static RegisterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterBinding bind(android.view.View view, Object component) {
        // The cast throws ClassCastException if this view's binding is not a RegisterBinding.
        return (RegisterBinding)bind(component, view, com.dalvatro.xitaotao.R.layout.activity_login_register);
    }
}
