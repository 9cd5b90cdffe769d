/*
 * Abstract binding for a layout that holds a ListViewForAutoLoad. The constructor takes that view
 * but exposes no fields and declares no bind method.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.altavik.basecommon.widget.ListViewForAutoLoad;

public abstract class ListViewLoadBinding extends ViewDataBinding {

    protected ListViewLoadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListViewForAutoLoad lvAuto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
