/*
 * Typed handle for the home_activity_after_safe_detail layout, holding thirty views in final
 * fields: two SuperTextViews, three ImageViews, a LinearLayout, a RecyclerView, three
 * RelativeLayouts and twenty TextViews. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id. bind instead wraps a tree already inflated
 * from the layout. Either way, the concrete subclass fills the fields once through the
 * constructor. Nothing in this class writes to the views, so callers set text, images and adapters
 * on the fields directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeActivityAfterSafeDetailBinding extends ViewDataBinding {

    /**
     * Fields are final and are set only by the constructor. They are sorted by field name, the
     * same order the constructor takes its view parameters in.
     */
    @NonNull
    public final SuperTextView btnDiss;

    @NonNull
    public final SuperTextView btnGo;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivOrderStatus;

    @NonNull
    public final ImageView ivPopuPic;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlOrderTop;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressHint;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderCreateTime;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvOrderPayTime;

    @NonNull
    public final TextView tvOrderStatus;

    @NonNull
    public final TextView tvOrderStatusMark;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPopuPrice;

    @NonNull
    public final TextView tvPopuQuan;

    @NonNull
    public final TextView tvPopuTitle;

    @NonNull
    public final TextView tvProductMark;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductQuan;

    @NonNull
    public final TextView tvShop;

    /**
     * Each of the thirty view arguments is stored in the field of the same name. Two views of the
     * same type passed in swapped positions still compile, but they silently swap fields; for
     * example, tvName and tvPhone would trade places.
     */
    protected HomeActivityAfterSafeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperTextView btnDiss, SuperTextView btnGo, ImageView ivArrow, ImageView ivOrderStatus, ImageView ivPopuPic, LinearLayout llPhone, RecyclerView recyclerView, RelativeLayout rlAddress, RelativeLayout rlBottom, RelativeLayout rlOrderTop, TextView tvAddress, TextView tvAddressHint, TextView tvBuyNum, TextView tvFreight, TextView tvHint, TextView tvName, TextView tvOrderCreateTime, TextView tvOrderNum, TextView tvOrderPayTime, TextView tvOrderStatus, TextView tvOrderStatusMark, TextView tvPhone, TextView tvPopuPrice, TextView tvPopuQuan, TextView tvPopuTitle, TextView tvProductMark, TextView tvProductNum, TextView tvProductPrice, TextView tvProductQuan, TextView tvShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDiss = btnDiss;
        this.btnGo = btnGo;
        this.ivArrow = ivArrow;
        this.ivOrderStatus = ivOrderStatus;
        this.ivPopuPic = ivPopuPic;
        this.llPhone = llPhone;
        this.recyclerView = recyclerView;
        this.rlAddress = rlAddress;
        this.rlBottom = rlBottom;
        this.rlOrderTop = rlOrderTop;
        this.tvAddress = tvAddress;
        this.tvAddressHint = tvAddressHint;
        this.tvBuyNum = tvBuyNum;
        this.tvFreight = tvFreight;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderPayTime = tvOrderPayTime;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusMark = tvOrderStatusMark;
        this.tvPhone = tvPhone;
        this.tvPopuPrice = tvPopuPrice;
        this.tvPopuQuan = tvPopuQuan;
        this.tvPopuTitle = tvPopuTitle;
        this.tvProductMark = tvProductMark;
        this.tvProductNum = tvProductNum;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuan = tvProductQuan;
        this.tvShop = tvShop;
    }

    /**
     * Inflates home_activity_after_safe_detail. root may be null; attachToRoot decides whether the
     * new tree is added to it. The component passed on is DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static HomeActivityAfterSafeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component and leaves the parent and
        // the attachment to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot set to false, so the returned root has no
     * parent until the caller adds it.
     */
    @NonNull
    public static HomeActivityAfterSafeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes component to inflateInternal unchanged. The non-deprecated overloads always supply
     * DataBindingUtil.getDefaultComponent() here.
     */
    @NonNull
    @Deprecated
    public static HomeActivityAfterSafeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeActivityAfterSafeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_after_safe_detail, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static HomeActivityAfterSafeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout id as the other overloads, but always with no parent and no
        // attachment.
        return (HomeActivityAfterSafeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_after_safe_detail, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from home_activity_after_safe_detail, because
     * the returned binding is cast to this type.
     */
    public static HomeActivityAfterSafeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityAfterSafeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to ViewDataBinding's static bind so that the library can produce
        // the binding for that layout.
        return (HomeActivityAfterSafeDetailBinding)bind(component, view, R.layout.home_activity_after_safe_detail);
    }
}
