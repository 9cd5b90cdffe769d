/*
 * Abstract base binding for the activity_login_new layout. Its constructor stores an ImageView,
 * two ClearEditText inputs and a Button as public final fields. LoginNewBindingImpl fills them
 * from its mapped views array, and the static bind methods attach a binding to an inflated view
 * through the layout id.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LoginNewBinding extends ViewDataBinding {
    /**
     * All four views passed in are stored. There are no binding variables.
     */
    protected LoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack, com.altavik.basecommon.widget.ClearEditText etLoginUser
        , com.altavik.basecommon.widget.ClearEditText etLoginPassword, android.widget.Button btnLogin
        ) {
        // Java requires super before the fields are assigned. LoginNewBindingImpl passes 0 local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.etLoginUser = etLoginUser;
        this.etLoginPassword = etLoginPassword;
        this.btnLogin = btnLogin;
    }
    public final android.widget.ImageView ivBack;
    public final com.altavik.basecommon.widget.ClearEditText etLoginUser;
    public final com.altavik.basecommon.widget.ClearEditText etLoginPassword;
    public final android.widget.Button btnLogin;
    /**
     * Binds a view inflated from activity_login_new, using the default component.
     */
    public static LoginNewBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginNewBinding bind(android.view.View view, Object component) {
        // The cast throws ClassCastException if this view's binding is not a LoginNewBinding.
        return (LoginNewBinding)bind(component, view, com.dalvatro.xitaotao.R.layout.activity_login_new);
    }
}
