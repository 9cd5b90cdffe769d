package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_change_nick: the nickname box and the save button (tv_save).
 */
public abstract class ChangeNickBinding extends ViewDataBinding {
    public final EditText nickInput;
    public final TextView tvSave;

    protected ChangeNickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNick, TextView tvSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickInput = etNick;
        this.tvSave = tvSave;
    }

    /**
     * The view must be the root of a my_activity_change_nick layout. Uses the default binding
     * component.
     */
    public static ChangeNickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangeNickBinding bind(View view, Object component) {
        return (ChangeNickBinding)bind(component, view, R.layout.my_activity_change_nick);
    }
}
