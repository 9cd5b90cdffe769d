/*
 * Typed handle for the home_activity_confirm_order layout, holding twenty-four views in final
 * fields: a Button, three ImageViews, a LinearLayout, two RelativeLayouts and seventeen TextViews.
 * An instance is built either by inflating the layout through ViewDataBinding.inflateInternal or
 * by binding a tree already inflated from it. Both paths use that layout id. The constructor
 * stores each view once, and nothing in this class writes to the views afterwards, so callers fill
 * in text and visibility through the fields.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

/**
 * 确认订单 界面
 */
public abstract class HomeActivityConfirmOrderBinding extends ViewDataBinding {

    /**
     * Every view field is final and assigned only in the constructor, so a reference taken from it
     * stays valid for the life of the binding.
     */
    @NonNull
    public final Button btnOrder;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivHint;

    @NonNull
    public final ImageView ivPopuPic;

    @NonNull
    public final LinearLayout llOrderInfo;

    /**
     * rlAddress and rlNoAddress are held as separate views; this class sets no visibility on
     * either of them.
     */
    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final RelativeLayout rlNoAddress;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvBuyNum;

    @NonNull
    public final TextView tvFreight;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHintAddress;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderPrice;

    @NonNull
    public final TextView tvOrderQuan;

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
     * The view parameters are sorted by field name, and each is stored in the field of the same
     * name. Same-typed views passed out of order, such as tvOrderPrice and tvOrderQuan, would
     * compile but land in each other's fields.
     */
    protected HomeActivityConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOrder, ImageView ivArrow, ImageView ivHint, ImageView ivPopuPic, LinearLayout llOrderInfo, RelativeLayout rlAddress, RelativeLayout rlNoAddress, TextView tvAddress, TextView tvBuyNum, TextView tvFreight, TextView tvHint, TextView tvHintAddress, TextView tvName, TextView tvOrderPrice, TextView tvOrderQuan, TextView tvPhone, TextView tvPopuPrice, TextView tvPopuQuan, TextView tvPopuTitle, TextView tvProductMark, TextView tvProductNum, TextView tvProductPrice, TextView tvProductQuan, TextView tvShop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOrder = btnOrder;
        this.ivArrow = ivArrow;
        this.ivHint = ivHint;
        this.ivPopuPic = ivPopuPic;
        this.llOrderInfo = llOrderInfo;
        this.rlAddress = rlAddress;
        this.rlNoAddress = rlNoAddress;
        this.tvAddress = tvAddress;
        this.tvBuyNum = tvBuyNum;
        this.tvFreight = tvFreight;
        this.tvHint = tvHint;
        this.tvHintAddress = tvHintAddress;
        this.tvName = tvName;
        this.tvOrderPrice = tvOrderPrice;
        this.tvOrderQuan = tvOrderQuan;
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

    @NonNull
    public static HomeActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates home_activity_confirm_order. root may be null; attachToRoot decides whether the
        // tree is added to it. The component passed on is DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot set to false, so the caller must add the
        // returned root to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Hands component to inflateInternal unchanged. The non-deprecated overloads always pass
     * DataBindingUtil.getDefaultComponent() here.
     */
    @NonNull
    @Deprecated
    public static HomeActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeActivityConfirmOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_confirm_order, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static HomeActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout id as the other overloads, but never attaches the result to a
        // parent.
        return (HomeActivityConfirmOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_confirm_order, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from home_activity_confirm_order, because the
     * result is cast to this type.
     */
    public static HomeActivityConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id to ViewDataBinding's static bind so the library can produce the
        // binding that matches that layout.
        return (HomeActivityConfirmOrderBinding)bind(component, view, R.layout.home_activity_confirm_order);
    }
}
