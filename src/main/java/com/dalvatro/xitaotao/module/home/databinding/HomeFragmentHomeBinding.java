/*
 * Exposes 45 views of the home_fragment_home layout, root included, as public final typed fields,
 * and offers static bind and inflate entry points that tie a view tree to that layout. A subclass
 * locates the views and passes them through the protected constructor, which stores each one once.
 * After that the fields are read-only handles that callers use to reach widgets directly instead
 * of searching by id. The overloads without a component argument route through the deprecated
 * ones, casting what the ViewDataBinding helpers return.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.widget.HomeProductShowView;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {

    /**
     * Fields and constructor parameters are sorted by name, so adding a view shifts the parameter
     * positions that every subclass must match.
     */
    @NonNull
    public final ConvenientBanner bannerTaopi;
    @NonNull
    public final ConvenientBanner bannerTaotao;
    /**
     * convenientBanner shares its type with bannerTaopi and bannerTaotao; only the field name
     * tells the three apart.
     */
    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final RefreshHeadView headerView;
    @NonNull
    public final ImageView ivAdFrist;
    @NonNull
    public final ImageView ivAdSecond;
    @NonNull
    public final ImageView ivAdThree;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final ImageView ivPutaoShowFirst;
    @NonNull
    public final ImageView ivPutaoShowSecond;
    @NonNull
    public final ImageView ivSoureShowFirst;
    @NonNull
    public final ImageView ivSoureShowSecond;
    @NonNull
    public final ImageView ivTaopi;
    @NonNull
    public final LinearLayout llPutaoShow;
    @NonNull
    public final LinearLayout llPutaoShowFirst;
    @NonNull
    public final LinearLayout llPutaoShowSecond;
    /**
     * Typed as RelativeLayout even though the other ll fields are LinearLayout; any cast or
     * layout-param code must use RelativeLayout.
     */
    @NonNull
    public final RelativeLayout llSoureShow;
    @NonNull
    public final LinearLayout llSoureShowFirst;
    @NonNull
    public final LinearLayout llSoureShowSecond;
    /**
     * progressBar and tvLoading are separate fields; nothing here links their visibility, so
     * callers toggle each one.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * HomeFragmentHomeBindingImpl passes the root view here, so this is the same view that getRoot
     * returns.
     */
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlPutaoList;
    @NonNull
    public final RelativeLayout rlPutaoShow;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlShetaoList;
    @NonNull
    public final RelativeLayout rlSoureList;
    @NonNull
    public final RelativeLayout rlTaopiList;
    @NonNull
    public final RelativeLayout rlTaopiShow;
    @NonNull
    public final RelativeLayout rlTaotaoList;
    @NonNull
    public final RelativeLayout rlTaotaoShow;
    /**
     * showProduct and showProductMore are both HomeProductShowView; the binding adds no behavior
     * to them and only holds the references.
     */
    @NonNull
    public final HomeProductShowView showProduct;
    @NonNull
    public final HomeProductShowView showProductMore;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvPutaoShowFrist;
    @NonNull
    public final TextView tvPutaoShowSecond;
    @NonNull
    public final TextView tvPutaoShowTitle;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSoureShowFrist;
    @NonNull
    public final TextView tvSoureShowSecond;
    @NonNull
    public final TextView tvSoureShowTitle;
    @NonNull
    public final TextView tvTaopiMore;
    @NonNull
    public final TextView tvTaopiTimer;
    @NonNull
    public final TextView tvTaotao;
    @NonNull
    public final TextView tvTaotaoMark;
    @NonNull
    public final TextView tvTaotaoMore;

    protected HomeFragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , ConvenientBanner bannerTaopi, ConvenientBanner bannerTaotao
        , ConvenientBanner convenientBanner, RefreshHeadView headerView, ImageView ivAdFrist
        , ImageView ivAdSecond, ImageView ivAdThree, ImageView ivHot, ImageView ivPutaoShowFirst
        , ImageView ivPutaoShowSecond, ImageView ivSoureShowFirst, ImageView ivSoureShowSecond
        , ImageView ivTaopi, LinearLayout llPutaoShow, LinearLayout llPutaoShowFirst
        , LinearLayout llPutaoShowSecond, RelativeLayout llSoureShow, LinearLayout llSoureShowFirst
        , LinearLayout llSoureShowSecond, ProgressBar progressBar, SmartRefreshLayout refresh
        , RelativeLayout rlPutaoList, RelativeLayout rlPutaoShow, RelativeLayout rlSearch
        , RelativeLayout rlShetaoList, RelativeLayout rlSoureList, RelativeLayout rlTaopiList
        , RelativeLayout rlTaopiShow, RelativeLayout rlTaotaoList, RelativeLayout rlTaotaoShow
        , HomeProductShowView showProduct, HomeProductShowView showProductMore, TextView tvLoading
        , TextView tvPutaoShowFrist, TextView tvPutaoShowSecond, TextView tvPutaoShowTitle
        , TextView tvSearch, TextView tvSoureShowFrist, TextView tvSoureShowSecond
        , TextView tvSoureShowTitle, TextView tvTaopiMore, TextView tvTaopiTimer, TextView tvTaotao
        , TextView tvTaotaoMark, TextView tvTaotaoMore) {
        // Passes localFieldCount through so the base class can size its observable-field tracking;
        // the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.bannerTaopi = bannerTaopi;
        this.bannerTaotao = bannerTaotao;
        this.convenientBanner = convenientBanner;
        this.headerView = headerView;
        this.ivAdFrist = ivAdFrist;
        this.ivAdSecond = ivAdSecond;
        this.ivAdThree = ivAdThree;
        this.ivHot = ivHot;
        this.ivPutaoShowFirst = ivPutaoShowFirst;
        this.ivPutaoShowSecond = ivPutaoShowSecond;
        this.ivSoureShowFirst = ivSoureShowFirst;
        this.ivSoureShowSecond = ivSoureShowSecond;
        this.ivTaopi = ivTaopi;
        this.llPutaoShow = llPutaoShow;
        this.llPutaoShowFirst = llPutaoShowFirst;
        this.llPutaoShowSecond = llPutaoShowSecond;
        this.llSoureShow = llSoureShow;
        this.llSoureShowFirst = llSoureShowFirst;
        this.llSoureShowSecond = llSoureShowSecond;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.rlPutaoList = rlPutaoList;
        this.rlPutaoShow = rlPutaoShow;
        this.rlSearch = rlSearch;
        this.rlShetaoList = rlShetaoList;
        this.rlSoureList = rlSoureList;
        this.rlTaopiList = rlTaopiList;
        this.rlTaopiShow = rlTaopiShow;
        this.rlTaotaoList = rlTaotaoList;
        this.rlTaotaoShow = rlTaotaoShow;
        this.showProduct = showProduct;
        this.showProductMore = showProductMore;
        this.tvLoading = tvLoading;
        this.tvPutaoShowFrist = tvPutaoShowFrist;
        this.tvPutaoShowSecond = tvPutaoShowSecond;
        this.tvPutaoShowTitle = tvPutaoShowTitle;
        this.tvSearch = tvSearch;
        this.tvSoureShowFrist = tvSoureShowFrist;
        this.tvSoureShowSecond = tvSoureShowSecond;
        this.tvSoureShowTitle = tvSoureShowTitle;
        this.tvTaopiMore = tvTaopiMore;
        this.tvTaopiTimer = tvTaopiTimer;
        this.tvTaotao = tvTaotao;
        this.tvTaotaoMark = tvTaotaoMark;
        this.tvTaotaoMore = tvTaotaoMore;
    }

    /**
     * Wraps a view already inflated from R.layout.home_fragment_home, using the default component.
     */
    @Nullable
    public static HomeFragmentHomeBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static HomeFragmentHomeBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // Casts whatever the base helper returns to this type; the layout id tells the helper
        // which binding to build.
        return (HomeFragmentHomeBinding)bind(bindingComponent, v, R.layout.home_fragment_home);
    }

    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root only supplies layout params unless attachToParent is true, in which case the
        // inflated tree is also added to it.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly. The others pass DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.home_fragment_home and builds its binding in one step.
        return (HomeFragmentHomeBinding)inflateInternal(inflater, R.layout.home_fragment_home, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent at hand; the overload below shows how the tree is left
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach flag leave the inflated root detached and without
        // parent-derived layout params, so the caller adds it to a container itself.
        return (HomeFragmentHomeBinding)inflateInternal(inflater, R.layout.home_fragment_home, null, false, bindingComponent);
    }
}
