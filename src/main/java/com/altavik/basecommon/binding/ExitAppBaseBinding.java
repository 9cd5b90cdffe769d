/*
 * Gives typed access to the three id'd views of the exit-app notice. inflate and bind go through
 * DataBindingUtil, which creates ExitAppBinding and hands it the views by the slots its id table
 * sets: root_layout 1, content_text 2, cancel_text 3.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_layout_exit_app: the "logged out" notice: the card with the message and its
 * button.
 */
public abstract class ExitAppBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * ExitAppBinding calls this with a local field count of 0, because the layout observes
     * nothing.
     */
    protected ExitAppBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , TextView contentText
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.contentText = contentText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ExitAppBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root leaves the view detached and without parent layout params, and attachToRoot
        // is then ignored.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_layout_exit_app, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_layout_exit_app layout. Uses the default binding
     * component.
     */
    public static ExitAppBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExitAppBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the binding the mapper builds for this layout id to extend this class.
        return (ExitAppBaseBinding) bind(component, view, R.layout.basecommon_layout_exit_app);
    }
}
