/*
 * Gives typed access to the six views of the province-picker location header layout. A concrete
 * subclass resolves the views and passes them to the protected constructor, which stores each in a
 * public final field. inflate goes through DataBindingUtil with this layout's id. The one-argument
 * bind passes the default component to the two-argument bind, which hands the view and layout id
 * to ViewDataBinding's own bind and casts the result, so callers obtain instances from inflate or
 * bind.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_header_elv_select_province: the location header above the province list.
 */
public abstract class ProvinceHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView locationHintText;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final LinearLayout locationLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ImageView relocationIcon;
    @NonNull
    public final TextView relocationText;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments are stored exactly as
     * given, in the field order declared above.
     */
    protected ProvinceHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView locationHintText
        , ImageView locationIcon
        , LinearLayout locationLayout
        , TextView locationText
        , ImageView relocationIcon
        , TextView relocationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationHintText = locationHintText;
        this.locationIcon = locationIcon;
        this.locationLayout = locationLayout;
        this.locationText = locationText;
        this.relocationIcon = relocationIcon;
        this.relocationText = relocationText;
    }

    @NonNull
    public static ProvinceHeaderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type from this method, so the layout id must
        // map to a ProvinceHeaderBaseBinding or the implicit cast fails at runtime.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_header_elv_select_province, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_header_elv_select_province layout. Uses the default binding
     * component.
     */
    public static ProvinceHeaderBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProvinceHeaderBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when the view is the root of this layout; the component is
        // accepted as a plain Object and passed on unchanged.
        return (ProvinceHeaderBaseBinding) bind(component, view, R.layout.basecommon_header_elv_select_province);
    }
}
