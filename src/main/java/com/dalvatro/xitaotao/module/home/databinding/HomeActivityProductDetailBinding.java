/*
 * Typed entry point for R.layout.home_activity_product_detail. It holds twenty-one view
 * references, including a ConvenientBanner, a RecyclerView, a Button and several RelativeLayouts,
 * LinearLayouts and TextViews, as public final fields. Those fields are set only in the protected
 * constructor that the concrete subclass calls. The static inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view
 * through ViewDataBinding.bind. The two-argument and one-argument public forms fill in
 * DataBindingUtil's default component, so the deprecated overloads taking a bindingComponent are
 * only needed when a specific component is wanted.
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

public abstract class HomeActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of name. The constructor's parameters use the same
     * order, and the subclass must pass the views in exactly that order because many neighbouring
     * parameters share a type.
     */
    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    @NonNull
    public final android.widget.Button btnBuyDetail;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llRestrictions;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlBanner;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlMidBg;
    @NonNull
    public final android.widget.RelativeLayout rlSelect;
    @NonNull
    public final android.widget.TextView tvBanner;
    @NonNull
    public final android.widget.TextView tvMallTotal;
    @NonNull
    public final android.widget.TextView tvOldPrice;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvQuan;
    @NonNull
    public final android.widget.TextView tvRestrictions;
    @NonNull
    public final android.widget.TextView tvRestrictionsHint;
    @NonNull
    public final android.widget.TextView tvSpecs;
    @NonNull
    public final android.widget.TextView tvSpecsHint;
    @NonNull
    public final android.widget.TextView tvTimer;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotal;

    /**
     * Each argument is a view found by id in the inflated tree; no lookup happens here. Swapping
     * two TextView arguments would still compile but wire the wrong views, for example tvPrice and
     * tvOldPrice.
     */
    protected HomeActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , android.widget.Button btnBuyDetail
        , android.widget.LinearLayout llPhone
        , android.widget.LinearLayout llRestrictions
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlBanner
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rlMidBg
        , android.widget.RelativeLayout rlSelect
        , android.widget.TextView tvBanner
        , android.widget.TextView tvMallTotal
        , android.widget.TextView tvOldPrice
        , android.widget.TextView tvPrice
        , android.widget.TextView tvQuan
        , android.widget.TextView tvRestrictions
        , android.widget.TextView tvRestrictionsHint
        , android.widget.TextView tvSpecs
        , android.widget.TextView tvSpecsHint
        , android.widget.TextView tvTimer
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTotal
        ) {
        // ViewDataBinding keeps the component and root, and sizes its observable-field tracking
        // from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnBuyDetail = btnBuyDetail;
        this.llPhone = llPhone;
        this.llRestrictions = llRestrictions;
        this.recyclerView = recyclerView;
        this.rlBanner = rlBanner;
        this.rlBottom = rlBottom;
        this.rlMidBg = rlMidBg;
        this.rlSelect = rlSelect;
        this.tvBanner = tvBanner;
        this.tvMallTotal = tvMallTotal;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvQuan = tvQuan;
        this.tvRestrictions = tvRestrictions;
        this.tvRestrictionsHint = tvRestrictionsHint;
        this.tvSpecs = tvSpecs;
        this.tvSpecsHint = tvSpecsHint;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }
    @NonNull
    public static HomeActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil into the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; otherwise root is used
        // only for layout params. The cast fails with ClassCastException if the layout's binding
        // is not this type.
        return (HomeActivityProductDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // For cases with no parent: delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and no
        // layout params from one.
        return (HomeActivityProductDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_product_detail, null, false, bindingComponent);
    }
    public static HomeActivityProductDetailBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityProductDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from home_activity_product_detail for the binding and
        // the cast to match.
        return (HomeActivityProductDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_activity_product_detail);
    }
}
