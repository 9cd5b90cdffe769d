/*
 * Gives callers typed, final references to the 23 identified views of the
 * home_popu_select_product_info layout. It also offers static factories that inflate that layout
 * or bind an existing view of it. The three short factories fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that take the
 * component as a plain Object. Those overloads pass R.layout.home_popu_select_product_info to
 * ViewDataBinding, so every entry point yields a binding for this one layout. The protected
 * constructor sets the view fields once, and HomePopuSelectProductInfoBindingImpl calls it after
 * locating each view in the inflated tree.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomePopuSelectProductInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivPopuClose;
    @NonNull
    public final ImageView ivPopuPic;
    @NonNull
    public final ImageView ivReduce;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llTop;
    /**
     * popuSelectList is the only RecyclerView in this layout, and this class attaches no adapter
     * or layout manager to it.
     */
    @NonNull
    public final RecyclerView popuSelectList;
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final RelativeLayout rlReduce;
    @NonNull
    public final TextView tvAllPrice;
    @NonNull
    public final TextView tvAllQuan;
    @NonNull
    public final TextView tvAllSoure;
    @NonNull
    public final TextView tvPopuBuyNum;
    @NonNull
    public final TextView tvPopuHint;
    @NonNull
    public final TextView tvPopuMall;
    @NonNull
    public final TextView tvPopuPrice;
    @NonNull
    public final TextView tvPopuQuan;
    @NonNull
    public final TextView tvPopuTitle;
    @NonNull
    public final TextView tvPopuTotal;

    /**
     * Takes the views in field declaration order, which is not the order of their ids in the
     * layout. HomePopuSelectProductInfoBindingImpl casts each mapped slot into the matching
     * parameter by position, so reordering fields or parameters here needs the same change there.
     * _localFieldCount goes to the base class unchanged.
     */
    protected HomePopuSelectProductInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnBuy, EditText etNum, ImageView ivAdd, ImageView ivPopuClose,
        ImageView ivPopuPic, ImageView ivReduce, LinearLayout llPhone, LinearLayout llTop,
        RecyclerView popuSelectList, RelativeLayout rlAdd, RelativeLayout rlBottom,
        RelativeLayout rlEdit, RelativeLayout rlReduce, TextView tvAllPrice, TextView tvAllQuan,
        TextView tvAllSoure, TextView tvPopuBuyNum, TextView tvPopuHint, TextView tvPopuMall,
        TextView tvPopuPrice, TextView tvPopuQuan, TextView tvPopuTitle, TextView tvPopuTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.etNum = etNum;
        this.ivAdd = ivAdd;
        this.ivPopuClose = ivPopuClose;
        this.ivPopuPic = ivPopuPic;
        this.ivReduce = ivReduce;
        this.llPhone = llPhone;
        this.llTop = llTop;
        this.popuSelectList = popuSelectList;
        this.rlAdd = rlAdd;
        this.rlBottom = rlBottom;
        this.rlEdit = rlEdit;
        this.rlReduce = rlReduce;
        this.tvAllPrice = tvAllPrice;
        this.tvAllQuan = tvAllQuan;
        this.tvAllSoure = tvAllSoure;
        this.tvPopuBuyNum = tvPopuBuyNum;
        this.tvPopuHint = tvPopuHint;
        this.tvPopuMall = tvPopuMall;
        this.tvPopuPrice = tvPopuPrice;
        this.tvPopuQuan = tvPopuQuan;
        this.tvPopuTitle = tvPopuTitle;
        this.tvPopuTotal = tvPopuTotal;
    }

    /**
     * This shorthand passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload below.
     */
    @NonNull
    public static HomePopuSelectProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching. By LayoutInflater rules, the root's layout
     * attributes are then not applied, so the caller supplies layout parameters when adding the
     * view.
     */
    @NonNull
    public static HomePopuSelectProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, using the default component, through the
     * two-argument bind below.
     */
    public static HomePopuSelectProductInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through ViewDataBinding.inflateInternal with this class's layout id, so the
     * view tree always comes from home_popu_select_product_info. root and attachToRoot keep their
     * LayoutInflater meaning.
     */
    @Deprecated
    public static HomePopuSelectProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_popu_select_product_info, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    public static HomePopuSelectProductInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_popu_select_product_info, null, false, component);
    }

    /**
     * The base bind returns a ViewDataBinding looked up by the layout id, and the cast narrows it
     * to this type.
     */
    @Deprecated
    public static HomePopuSelectProductInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HomePopuSelectProductInfoBinding)bind(component, view, R.layout.home_popu_select_product_info);
    }
}
