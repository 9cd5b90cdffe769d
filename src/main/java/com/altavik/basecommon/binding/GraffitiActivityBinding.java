/*
 * Exposes the drawing screen's eleven id'd views as final fields so the activity can reach them
 * directly. inflate and bind go through DataBindingUtil, which creates
 * GraffitiActivityBindingImpl. That class maps each id to its own slot and passes one view per
 * field, so no two fields here share a view.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_activity_graffiti: the drawing screen: the picture container, the control panel
 * over it with the colour row, undo, keep and send.
 */
public abstract class GraffitiActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final LinearLayout colorLayout;
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final RelativeLayout doneLayout;
    /**
     * In GraffitiActivityBindingImpl this is slot 1, the first id'd view; the root FrameLayout is
     * slot 0 and is not exposed here.
     */
    @NonNull
    public final FrameLayout graffitiContainer;
    @NonNull
    public final RelativeLayout graffitiControl;
    @NonNull
    public final ImageView keepIcon;
    @NonNull
    public final LinearLayout keepLayout;
    @NonNull
    public final TextView keepText;
    @NonNull
    public final ImageView revokeIcon;
    @NonNull
    public final TextView sendText;

    /**
     * Views arrive in field order, not slot order: GraffitiActivityBindingImpl passes slot 3
     * (cancel_text) first and slot 11 (send_text) last.
     */
    protected GraffitiActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelText
        , LinearLayout colorLayout
        , RecyclerView colorList
        , RelativeLayout doneLayout
        , FrameLayout graffitiContainer
        , RelativeLayout graffitiControl
        , ImageView keepIcon
        , LinearLayout keepLayout
        , TextView keepText
        , ImageView revokeIcon
        , TextView sendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.colorLayout = colorLayout;
        this.colorList = colorList;
        this.doneLayout = doneLayout;
        this.graffitiContainer = graffitiContainer;
        this.graffitiControl = graffitiControl;
        this.keepIcon = keepIcon;
        this.keepLayout = keepLayout;
        this.keepText = keepText;
        this.revokeIcon = revokeIcon;
        this.sendText = sendText;
    }

    @NonNull
    public static GraffitiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root leaves the view detached with no parent layout params, and attachToRoot is
        // then ignored.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_activity_graffiti, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_activity_graffiti layout. Uses the default binding
     * component.
     */
    public static GraffitiActivityBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default component, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GraffitiActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the mapper's binding for this layout id to extend this class, as
        // GraffitiActivityBindingImpl does.
        return (GraffitiActivityBinding) bind(component, view, R.layout.basecommon_activity_graffiti);
    }
}
