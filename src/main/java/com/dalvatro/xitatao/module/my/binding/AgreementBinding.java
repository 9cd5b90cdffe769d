/*
 * Base binding for the my_activity_agreement layout that exposes its single ListView, supplied by
 * a subclass. The static bind methods attach to an already inflated view, using the default
 * binding component when none is given.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.dalvatro.xitatao.module.my.R;

public abstract class AgreementBinding extends ViewDataBinding {
    public final ListView listView;

    protected AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public static AgreementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgreementBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for my_activity_agreement is
        // not an AgreementBinding.
        return (AgreementBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_activity_agreement);
    }
}
