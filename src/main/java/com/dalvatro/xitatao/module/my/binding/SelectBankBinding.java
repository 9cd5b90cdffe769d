/*
 * Exposes the ListView of the bank selection layout as a typed field. The bind methods attach this
 * binding to a view already inflated from my_activity_select_bank, using the default component
 * unless one is given.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;

import com.dalvatro.xitatao.module.my.R;

public abstract class SelectBankBinding extends ViewDataBinding {
    public final ListView listView;

    protected SelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    public static SelectBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectBankBinding bind(View view, Object component) {
        // A view from another layout makes this cast throw ClassCastException.
        return (SelectBankBinding)bind(component, view, R.layout.my_activity_select_bank);
    }
}
