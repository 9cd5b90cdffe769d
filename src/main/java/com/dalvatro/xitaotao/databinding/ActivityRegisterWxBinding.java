/*
 * Declares the abstract binding for the activity_register_wx layout and exposes 14 of its views as
 * final fields for activity code. The generated subclass passes 22 views to the constructor in a
 * fixed order, and only those assigned below are kept. The static bind methods return the binding
 * for a view that has already been inflated.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.R;
import com.altavik.basecommon.widget.MyScrollView;

public abstract class ActivityRegisterWxBinding extends ViewDataBinding {
    public final Button loginButton;

    public final EditText passwordEdit;

    public final EditText userEdit;

    public final ImageView backIcon;

    public final ImageView checkIcon;

    public final ImageView clearPasswordIcon;

    public final ImageView clearUserIcon;

    public final LinearLayout agreeCheckLayout;

    public final MyScrollView scrollView;

    public final TextView forgetText;

    public final TextView ruleBaseText;

    public final TextView ruleDisputeText;

    public final TextView rulePrivacyText;

    public final TextView ruleWorkText;

    /**
     * The parameter order is the contract with ActivityRegisterWxBindingImpl, which passes its
     * cast slots in exactly this sequence. goRegisterIcon, bottomLayout, passwordLayout,
     * rootLayout, userLayout, registerText, passwordDivider and userDivider are accepted but not
     * stored, so they can't be reached through this binding.
     */
    protected ActivityRegisterWxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton, EditText passwordEdit, EditText userEdit, ImageView backIcon
        , ImageView checkIcon, ImageView goRegisterIcon, ImageView clearPasswordIcon
        , ImageView clearUserIcon, LinearLayout agreeCheckLayout, LinearLayout bottomLayout
        , RelativeLayout passwordLayout, LinearLayout rootLayout, RelativeLayout userLayout
        , MyScrollView scrollView, TextView forgetText, TextView registerText, TextView ruleBaseText
        , TextView ruleDisputeText, TextView rulePrivacyText, TextView ruleWorkText
        , View passwordDivider, View userDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.userEdit = userEdit;
        this.backIcon = backIcon;
        this.checkIcon = checkIcon;
        this.clearPasswordIcon = clearPasswordIcon;
        this.clearUserIcon = clearUserIcon;
        this.agreeCheckLayout = agreeCheckLayout;
        this.scrollView = scrollView;
        this.forgetText = forgetText;
        this.ruleBaseText = ruleBaseText;
        this.ruleDisputeText = ruleDisputeText;
        this.rulePrivacyText = rulePrivacyText;
        this.ruleWorkText = ruleWorkText;
    }

    /**
     * Delegates to the two-argument form with the default component held by DataBindingUtil.
     */
    public static ActivityRegisterWxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterWxBinding bind(View view, Object component) {
        // Binds the view under the activity_register_wx layout id and casts the result to this
        // type, so the view must come from that layout.
        return (ActivityRegisterWxBinding) bind(component, view, R.layout.activity_register_wx);
    }
}
