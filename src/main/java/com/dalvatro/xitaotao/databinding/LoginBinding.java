/*
 * Abstract base binding for the activity_login layout. A subclass such as LoginWeixinBindingImpl
 * casts entries of its mapped views array and passes them to the constructor, which keeps eleven
 * of them in public final fields that callers read directly. The static bind methods attach a
 * binding to a view that is already inflated: the one-argument form supplies the default
 * component, then the call goes through the layout id.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Keeps eleven of the nineteen views as fields. line, the three layouts, tvRegister,
     * tvWeixinHint and both divider views are accepted but not stored.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin, android.widget.ImageView ivWeixin
        , android.widget.EditText etLoginPassword, android.widget.EditText etLoginUser
        , android.widget.ImageView ivGoRegister, android.widget.ImageView ivLoginCleanPassword
        , android.widget.ImageView ivLoginCleanUser, android.widget.ImageView ivLoginShowPassword
        , android.widget.ImageView ivBack, android.view.View line, android.widget.RelativeLayout llLoginPassword
        , android.widget.LinearLayout llLoginRoot, android.widget.RelativeLayout llLoginUser
        , com.altavik.basecommon.widget.MyScrollView scrollView, android.widget.TextView tvForget
        , android.widget.TextView tvRegister, android.widget.TextView tvWeixinHint
        , android.view.View vLoginDividerLinePassword, android.view.View vLoginDividerLineUser
        ) {
        // Java requires super to run first. The subclass shown passes 0 here because it observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.ivWeixin = ivWeixin;
        this.etLoginPassword = etLoginPassword;
        this.etLoginUser = etLoginUser;
        this.ivGoRegister = ivGoRegister;
        this.ivLoginCleanPassword = ivLoginCleanPassword;
        this.ivLoginCleanUser = ivLoginCleanUser;
        this.ivLoginShowPassword = ivLoginShowPassword;
        this.ivBack = ivBack;
        this.scrollView = scrollView;
        this.tvForget = tvForget;
    }
    public final android.widget.Button btnLogin;
    /**
     * The field is typed ImageView, but LoginWeixinBindingImpl fills it from btn_weixin.
     */
    public final android.widget.ImageView ivWeixin;
    public final android.widget.EditText etLoginPassword;
    public final android.widget.EditText etLoginUser;
    public final android.widget.ImageView ivGoRegister;
    public final android.widget.ImageView ivLoginCleanPassword;
    public final android.widget.ImageView ivLoginCleanUser;
    public final android.widget.ImageView ivLoginShowPassword;
    public final android.widget.ImageView ivBack;
    /**
     * In LoginWeixinBindingImpl this is slot 0, which is the root view itself rather than a child.
     */
    public final com.altavik.basecommon.widget.MyScrollView scrollView;
    public final android.widget.TextView tvForget;
    /**
     * Binds a view already inflated from activity_login, using the default binding component.
     */
    public static LoginBinding bind(android.view.View view) {
        // The default component may be null if none was set through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginBinding bind(android.view.View view, Object component) {
        // The cast throws ClassCastException if the binding made for activity_login on this view
        // is not a LoginBinding.
        return (LoginBinding)bind(component, view, com.dalvatro.xitaotao.R.layout.activity_login);
    }
}
