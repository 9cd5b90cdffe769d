package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_recharge: the list that holds the amount header, the rows and the
 * button footer.
 */
public abstract class RechargeBinding extends ViewDataBinding {
    public final ListView listView;

    protected RechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    /**
     * The view must be the root of a my_activity_recharge layout. Uses the default binding
     * component.
     */
    public static RechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RechargeBinding bind(View view, Object component) {
        return (RechargeBinding)bind(component, view, R.layout.my_activity_recharge);
    }
}
