/*
 * Declares the typed view references of the home_activity_taotao layout and the static entry
 * points that produce them, either by wrapping an already inflated view (bind) or by inflating the
 * layout (inflate). Each overload without a component argument forwards to its deprecated sibling
 * with DataBindingUtil.getDefaultComponent(), and the result of the base ViewDataBinding helpers
 * is cast to this type.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeActivityTaotaoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBg;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Subclasses pass in the views already found in the root; the fields are final and set once
     * here, so they cannot be reassigned after construction.
     */
    protected HomeActivityTaotaoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack, ImageView ivIcon, RecyclerView recyclerView, RelativeLayout rlBg
        , RelativeLayout rlTop, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.rlBg = rlBg;
        this.rlTop = rlTop;
        this.viewpager = viewpager;
    }

    @Nullable
    public static HomeActivityTaotaoBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static HomeActivityTaotaoBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // Checks the view against R.layout.home_activity_taotao, the same id the inflate overloads
        // use.
        return (HomeActivityTaotaoBinding)bind(bindingComponent, v, R.layout.home_activity_taotao);
    }

    @NonNull
    public static HomeActivityTaotaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityTaotaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // Uses R.layout.home_activity_taotao, so only that layout can be inflated through this
        // type.
        return (HomeActivityTaotaoBinding)inflateInternal(inflater, R.layout.home_activity_taotao, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static HomeActivityTaotaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeActivityTaotaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToParent false, so the returned root has no parent and no
        // layout params derived from one.
        return (HomeActivityTaotaoBinding)inflateInternal(inflater, R.layout.home_activity_taotao, null, false, bindingComponent);
    }
}
