/*
 * Exposes the root LinearLayout and the name TextView of the news_select_list_item_grid layout. It
 * offers static factories that inflate that layout or bind an existing view of it. llRoot is
 * filled from slot 0, the slot for the layout root, rather than from a separate id. The short
 * factories add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which hand R.layout.news_select_list_item_grid to ViewDataBinding.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

public abstract class NewsSelectListItemGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;

    /**
     * NewsSelectListItemGridBindingImpl passes bindings[0] as llRoot and bindings[1] as tvName, so
     * both signatures must change together.
     */
    protected NewsSelectListItemGridBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llRoot, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    /**
     * This shorthand passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
     */
    @NonNull
    public static NewsSelectListItemGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so by LayoutInflater rules the root's layout
     * attributes are not applied.
     */
    @NonNull
    public static NewsSelectListItemGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewsSelectListItemGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixes the view tree that is built. root and attachToRoot follow
     * LayoutInflater.
     */
    @Deprecated
    public static NewsSelectListItemGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_select_list_item_grid, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    public static NewsSelectListItemGridBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_select_list_item_grid, null, false, component);
    }

    /**
     * Narrows the base bind result for this layout id to this type.
     */
    @Deprecated
    public static NewsSelectListItemGridBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewsSelectListItemGridBinding)bind(component, view, R.layout.news_select_list_item_grid);
    }
}
