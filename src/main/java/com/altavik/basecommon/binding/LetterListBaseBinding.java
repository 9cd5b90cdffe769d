/*
 * Holds the letter TextView of a group row in the province, city and district lists. inflate and
 * bind reach the concrete LetterListBinding through DataBindingUtil, which passes slot 1
 * (tv_letter) as letterText.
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
 * Binding for basecommon_group_elv_select_province: a letter row (group) of the province, city and
 * district lists.
 */
public abstract class LetterListBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView letterText;

    /**
     * LetterListBinding passes a local field count of 0, because the layout observes nothing.
     */
    protected LetterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView letterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterText = letterText;
    }

    @NonNull
    public static LetterListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a null root the row gets no parent layout params, and attachToRoot is ignored.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_group_elv_select_province, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_group_elv_select_province layout. Uses the default binding
     * component.
     */
    public static LetterListBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LetterListBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the mapper's binding for this layout id to extend this class, as
        // LetterListBinding does.
        return (LetterListBaseBinding) bind(component, view, R.layout.basecommon_group_elv_select_province);
    }
}
