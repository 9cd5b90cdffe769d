/*
 * Declares the typed handle for the home_activity_after_logistics layout, which holds two
 * ListViewForScroll lists and four TextViews in final fields. The constructor fills those fields
 * once. Callers get an instance in one of two ways: from an inflate overload, which inflates the
 * layout through ViewDataBinding.inflateInternal, or from bind, which wraps a tree already
 * inflated from that layout. The concrete subclass finds the views in the tree and passes them to
 * the constructor.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.ListViewForScroll;

/**
 * 售后  物流界面
 */
public abstract class HomeActivityAfterLogisticsBinding extends ViewDataBinding {

    /**
     * Every view field is final and is assigned only in the constructor, so a reference read from
     * it stays valid for the life of this binding.
     */
    @NonNull
    public final ListViewForScroll listAfter;

    @NonNull
    public final ListViewForScroll listView;

    @NonNull
    public final TextView tvAfterEmsName;

    @NonNull
    public final TextView tvAfterEmsNum;

    @NonNull
    public final TextView tvEmsName;

    @NonNull
    public final TextView tvEmsNum;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each remaining argument is stored in the
     * field of the same name, so callers must pass the views in exactly this order.
     */
    protected HomeActivityAfterLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, ListViewForScroll listAfter, ListViewForScroll listView, TextView tvAfterEmsName, TextView tvAfterEmsNum, TextView tvEmsName, TextView tvEmsNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listAfter = listAfter;
        this.listView = listView;
        this.tvAfterEmsName = tvAfterEmsName;
        this.tvAfterEmsNum = tvAfterEmsNum;
        this.tvEmsName = tvEmsName;
        this.tvEmsNum = tvEmsNum;
    }

    /**
     * Inflates home_activity_after_logistics. root may be null; attachToRoot decides whether the
     * new tree is added to it. The component passed on is DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static HomeActivityAfterLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static HomeActivityAfterLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Hands the component to inflateInternal unchanged. The non-deprecated overloads always pass
     * DataBindingUtil.getDefaultComponent() here.
     */
    @NonNull
    @Deprecated
    public static HomeActivityAfterLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeActivityAfterLogisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_after_logistics, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static HomeActivityAfterLogisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeActivityAfterLogisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_after_logistics, null, false, component);
    }

    /**
     * Wraps an existing tree rather than inflating one. The view must come from
     * home_activity_after_logistics, because the result is cast to this type.
     */
    public static HomeActivityAfterLogisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityAfterLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeActivityAfterLogisticsBinding)bind(component, view, R.layout.home_activity_after_logistics);
    }
}
