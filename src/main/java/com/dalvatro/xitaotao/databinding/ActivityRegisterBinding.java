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

/**
 * Binding of activity_register, shared by RegisterActivity and ForgetPwActivity: the phone box
 * (et_login_user), the SMS code box (et_login_password) with its send button (tv_forget), the
 * submit button (btn_login) and the agreement block (ll_bottom). The row layouts, the dividers,
 * the title and the go-register icon are accepted but kept in no field.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    public final Button btnRegister;

    public final EditText etVerifyCode;

    public final EditText etPhone;

    public final ImageView ivBack;

    public final ImageView ivCheck;

    public final ImageView ivClearCode;

    public final ImageView ivClearPhone;

    public final LinearLayout layoutCheck;

    public final LinearLayout layoutAgreement;

    public final MyScrollView scrollView;

    public final TextView tvGetCode;

    public final TextView tvBasicRules;

    public final TextView tvDisputeRules;

    public final TextView tvPrivacyAgreement;

    public final TextView tvUserAgreement;

    /**
     * The parameter order is the one ActivityRegisterBindingImpl passes: the views sorted by id
     * (btn_login, et_login_password, et_login_user, iv_back, ...), the root scroll view among them.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister, EditText etVerifyCode, EditText etPhone, ImageView ivBack
        , ImageView ivCheck, ImageView ivGoRegister, ImageView ivClearCode, ImageView ivClearPhone
        , LinearLayout layoutCheck, LinearLayout layoutAgreement, RelativeLayout codeLayout
        , LinearLayout rootLayout, RelativeLayout phoneLayout, MyScrollView scrollView
        , TextView tvGetCode, TextView tvRegister, TextView tvBasicRules, TextView tvDisputeRules
        , TextView tvPrivacyAgreement, TextView tvUserAgreement, View codeDivider
        , View phoneDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etVerifyCode = etVerifyCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivCheck = ivCheck;
        this.ivClearCode = ivClearCode;
        this.ivClearPhone = ivClearPhone;
        this.layoutCheck = layoutCheck;
        this.layoutAgreement = layoutAgreement;
        this.scrollView = scrollView;
        this.tvGetCode = tvGetCode;
        this.tvBasicRules = tvBasicRules;
        this.tvDisputeRules = tvDisputeRules;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root inflated from activity_register, because the result is cast to
     * this type.
     */
    @Deprecated
    public static ActivityRegisterBinding bind(View view, Object component) {
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
