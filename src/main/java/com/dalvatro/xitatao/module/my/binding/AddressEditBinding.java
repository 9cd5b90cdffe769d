/*
 * Exposes the save button, the name text and the selectable row of the address editing layout as
 * typed fields. The constructor takes five views in a fixed order, and the bind methods attach to
 * a view inflated from my_activity_edit_register_address.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class AddressEditBinding extends ViewDataBinding {
    public final TextView saveButton;
    public final TextView nameText;
    public final RelativeLayout selectLayout;

    protected AddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSave, TextView etName, ImageView ivArrow, RelativeLayout rlSelect, TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSave;
        this.nameText = etName;
        this.selectLayout = rlSelect;
    }

    public static AddressEditBinding bind(View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressEditBinding bind(View view, Object component) {
        // The cast fails if the view belongs to a layout with a different binding class.
        return (AddressEditBinding)bind(component, view, R.layout.my_activity_edit_register_address);
    }
}
