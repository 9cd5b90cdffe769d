/*
 * Exposes the single text view of a tag-cloud item layout. A subclass passes that view to the
 * protected constructor, which stores it in tagText. inflate and the two bind methods all resolve
 * the binding through this layout's id, and the one-argument bind simply adds the default
 * component.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_tcl_item: a tag of the tag cloud.
 */
public abstract class TagItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tagText;

    protected TagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagText = tagText;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The generic return type is inferred from this method, so a layout id bound to another
        // class would fail the implicit cast at runtime.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_tcl_item, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_tcl_item layout. Uses the default binding
     * component.
     */
    public static TagItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TagItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TagItemBinding) bind(component, view, R.layout.basecommon_tcl_item);
    }
}
