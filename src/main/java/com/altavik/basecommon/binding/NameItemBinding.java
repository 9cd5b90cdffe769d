/*
 * Holds the name text, line view and root of a name row in the province, city and district lists.
 * inflate and bind go through DataBindingUtil to NameItemBindingImpl, which passes name_text from
 * slot 1, line_view from slot 2 and the root from slot 0.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_child_elv_select_province: a name row of the province, city and district lists.
 * rootLayout is the layout's root.
 */
public abstract class NameItemBinding extends ViewDataBinding {
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * rootLayout receives the slot 0 root, so the concrete class keeps no separate root field.
     */
    protected NameItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineView
        , TextView nameText
        , RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static NameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root leaves the row detached with no parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_child_elv_select_province, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_child_elv_select_province layout. Uses the default binding
     * component.
     */
    public static NameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NameItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the mapper's binding for this layout id to extend this class.
        return (NameItemBinding) bind(component, view, R.layout.basecommon_child_elv_select_province);
    }
}
