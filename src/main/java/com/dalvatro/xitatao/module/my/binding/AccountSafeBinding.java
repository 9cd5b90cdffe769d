package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_account_safe: the login-password and pay-password rows.
 */
public abstract class AccountSafeBinding extends ViewDataBinding {
    public final RelativeLayout rlSetLoginPw;
    public final RelativeLayout rlSetPayPw;

    protected AccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlSetLoginPw, RelativeLayout rlSetPayPw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlSetLoginPw = rlSetLoginPw;
        this.rlSetPayPw = rlSetPayPw;
    }

    /**
     * The view must be the root of a my_activity_account_safe layout. Uses the default binding
     * component.
     */
    public static AccountSafeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountSafeBinding bind(View view, Object component) {
        return (AccountSafeBinding)bind(component, view, R.layout.my_activity_account_safe);
    }
}
