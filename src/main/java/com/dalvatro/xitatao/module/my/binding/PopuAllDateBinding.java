package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.altavik.basecommon.widget.ListViewForAutoLoad;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_popu_all_date, the bottom popup of the profit screen: its list.
 */
public abstract class PopuAllDateBinding extends ViewDataBinding {
    public final ListViewForAutoLoad popuList;

    protected PopuAllDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListViewForAutoLoad lvPopu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popuList = lvPopu;
    }

    /**
     * The view must be the root of a my_popu_all_date layout. Uses the default binding component.
     */
    public static PopuAllDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopuAllDateBinding bind(View view, Object component) {
        return (PopuAllDateBinding)bind(component, view, R.layout.my_popu_all_date);
    }
}
