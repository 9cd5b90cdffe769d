/*
 * Typed entry point for R.layout.home_activity_physical_store_detail. It exposes the layout's
 * ImageView and RecyclerView as final fields that the subclass's constructor fills once. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. The shorter forms supply DataBindingUtil's default component, and the
 * inflate taking only an inflater also passes a null parent and attachToRoot false.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeActivityPhysicalStoreDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * The views arrive already found in the inflated tree. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected HomeActivityPhysicalStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.support.v7.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static HomeActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout id is of another
        // type.
        return (HomeActivityPhysicalStoreDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_physical_store_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityPhysicalStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the returned root view detached and without
        // parent layout params.
        return (HomeActivityPhysicalStoreDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_physical_store_detail, null, false, bindingComponent);
    }
    public static HomeActivityPhysicalStoreDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityPhysicalStoreDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from home_activity_physical_store_detail, since the cast expects this
        // binding type.
        return (HomeActivityPhysicalStoreDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_activity_physical_store_detail);
    }
}
