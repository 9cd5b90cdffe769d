/*
 * Holds typed references to the three identified views of the home_product_show_view layout: a
 * RecyclerView and two TextViews. It provides static factories that inflate that layout or bind an
 * existing view of it. The short factories supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads that take the component as Object. Those overloads pass
 * R.layout.home_product_show_view to ViewDataBinding. The protected constructor, called by
 * HomeProductShowViewBindingImpl, sets each field once.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeProductShowViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvProductMore;
    @NonNull
    public final TextView tvProductTitle;

    /**
     * Parameters follow field order. HomeProductShowViewBindingImpl passes slot 3 to recyclerView,
     * slot 2 to tvProductMore and slot 1 to tvProductTitle, so changing this signature needs the
     * same change there.
     */
    protected HomeProductShowViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TextView tvProductMore,
        TextView tvProductTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvProductMore = tvProductMore;
        this.tvProductTitle = tvProductTitle;
    }

    /**
     * This shorthand passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
     */
    @NonNull
    public static HomeProductShowViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so by LayoutInflater rules the root's layout attributes
     * are not applied.
     */
    @NonNull
    public static HomeProductShowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeProductShowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixes which view tree is built. root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    @Deprecated
    public static HomeProductShowViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_product_show_view, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    public static HomeProductShowViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_product_show_view, null, false, component);
    }

    /**
     * Casts the base bind result, a ViewDataBinding looked up by this layout id, to this type.
     */
    @Deprecated
    public static HomeProductShowViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeProductShowViewBinding)bind(component, view, R.layout.home_product_show_view);
    }
}
