package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_centerinfo: the rows of the personal info and the log-out button
 * (hintText).
 */
public abstract class CenterInfoBinding extends ViewDataBinding {
    public final ListView listView;
    public final TextView hintText;

    protected CenterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView, TextView tvExit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.hintText = tvExit;
    }

    /**
     * The view must be the root of a my_activity_centerinfo layout. Uses the default binding
     * component.
     */
    public static CenterInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CenterInfoBinding bind(View view, Object component) {
        return (CenterInfoBinding)bind(component, view, R.layout.my_activity_centerinfo);
    }
}
