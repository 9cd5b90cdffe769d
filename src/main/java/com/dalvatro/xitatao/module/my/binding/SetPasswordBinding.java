package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_set_pw, the login-password form: new and confirm fields and the save
 * button.
 */
public abstract class SetPasswordBinding extends ViewDataBinding {
    public final EditText newPasswordEdit;
    public final EditText confirmPasswordEdit;
    public final TextView saveButton;

    protected SetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSave, EditText etConfirmpw, EditText etNewpw
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newPasswordEdit = etNewpw;
        this.confirmPasswordEdit = etConfirmpw;
        this.saveButton = btnSave;
    }

    /**
     * The view must be the root of a my_activity_set_pw layout. Uses the default binding component.
     */
    public static SetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPasswordBinding bind(View view, Object component) {
        return (SetPasswordBinding)bind(component, view, R.layout.my_activity_set_pw);
    }
}
