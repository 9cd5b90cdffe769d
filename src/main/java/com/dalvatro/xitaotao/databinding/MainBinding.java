/*
 * Abstract base binding for activity_main_layout that exposes only the bottom navigation bar.
 * MainBindingImpl casts its mapped views and passes them in, and the static bind methods attach a
 * binding to a view that is already inflated.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MainBinding extends ViewDataBinding {
    /**
     * flMainTabContent is accepted but not stored. Only bottomNavigationBar is a field.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.altavik.basecommon.widget.bottomnavigation.BottomNavigationBar bottomNavigationBar
        , android.widget.FrameLayout flMainTabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationBar = bottomNavigationBar;
    }
    public final com.altavik.basecommon.widget.bottomnavigation.BottomNavigationBar bottomNavigationBar;
    /**
     * Uses DataBindingUtil's default component, which may be null.
     */
    public static MainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainBinding bind(android.view.View view, Object component) {
        // The cast throws ClassCastException if this view's binding is not a MainBinding.
        return (MainBinding)bind(component, view, com.dalvatro.xitaotao.R.layout.activity_main_layout);
    }
}
