/*
 * Holds typed references to the views of a goods cell so list code can fill them directly. inflate
 * and bind go through DataBindingUtil, which builds the concrete binding for
 * basecommon_item_goods_list (GoodsItemBinding) and passes its views into the protected
 * constructor. Each field is assigned once there and never changes. Because the concrete class
 * passes one view to several fields, writing through any name in a group changes the same widget.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * Binding for basecommon_item_goods_list: a goods cell of the goods lists. The lists name the same views
 * in two or three ways (nameText and tvName, itemLayout and layoutItem ...): each such group of fields
 * holds one view.
 */
public abstract class BaseItemGoodsListBinding extends ViewDataBinding {
    /**
     * In GoodsItemBinding this is the tv_tag view (slot 7), shared with tvDiscount and tvTag.
     */
    @NonNull
    public final TextView discountText;
    @NonNull
    public final ImageView goodsImage;
    /**
     * In GoodsItemBinding itemContent, itemLayout, layoutItem and llGoodsItem all hold the root
     * LinearLayout (slot 0).
     */
    @NonNull
    public final LinearLayout itemContent;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView ivAreaType;
    @NonNull
    public final ImageView ivGoods;
    /**
     * In GoodsItemBinding ivSoldOut, noStockTag, soldOutView and viewSoldOut all hold
     * view_sold_out (slot 3), typed as a plain View.
     */
    @NonNull
    public final View ivSoldOut;
    /**
     * In GoodsItemBinding ivType, ivAreaType and typeIcon share iv_type (slot 2).
     */
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final LinearLayout llGoodsItem;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View noStockTag;
    @NonNull
    public final TextView originalPriceText;
    /**
     * In GoodsItemBinding pointsText, tvBonus and tvPoints share tv_points (slot 8).
     */
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View soldOutView;
    @NonNull
    public final TextView soldText;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSold;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final View viewSoldOut;

    protected BaseItemGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView discountText
        , ImageView goodsImage
        , LinearLayout itemContent
        , LinearLayout itemLayout
        , ImageView ivAreaType
        , ImageView ivGoods
        , View ivSoldOut
        , ImageView ivType
        , LinearLayout layoutItem
        , LinearLayout llGoodsItem
        , TextView nameText
        , View noStockTag
        , TextView originalPriceText
        , TextView pointsText
        , TextView priceText
        , View soldOutView
        , TextView soldText
        , TextView tvBonus
        , TextView tvDiscount
        , TextView tvName
        , TextView tvOriginalPrice
        , TextView tvPoints
        , TextView tvPrice
        , TextView tvSold
        , TextView tvTag
        , ImageView typeIcon
        , View viewSoldOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountText = discountText;
        this.goodsImage = goodsImage;
        this.itemContent = itemContent;
        this.itemLayout = itemLayout;
        this.ivAreaType = ivAreaType;
        this.ivGoods = ivGoods;
        this.ivSoldOut = ivSoldOut;
        this.ivType = ivType;
        this.layoutItem = layoutItem;
        this.llGoodsItem = llGoodsItem;
        this.nameText = nameText;
        this.noStockTag = noStockTag;
        this.originalPriceText = originalPriceText;
        this.pointsText = pointsText;
        this.priceText = priceText;
        this.soldOutView = soldOutView;
        this.soldText = soldText;
        this.tvBonus = tvBonus;
        this.tvDiscount = tvDiscount;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPoints = tvPoints;
        this.tvPrice = tvPrice;
        this.tvSold = tvSold;
        this.tvTag = tvTag;
        this.typeIcon = typeIcon;
        this.viewSoldOut = viewSoldOut;
    }

    @NonNull
    public static BaseItemGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When root is non-null it gives the inflated view its layout params, and with
        // attachToRoot true it also becomes the view's parent.
        return DataBindingUtil.inflate(inflater, R.layout.basecommon_item_goods_list, root, attachToRoot);
    }

    /**
     * The view must be the root of a basecommon_item_goods_list layout. Uses the default binding
     * component.
     */
    public static BaseItemGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseItemGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the binding the mapper builds for this layout id; the cast expects
        // that binding to extend this class, as GoodsItemBinding does.
        return (BaseItemGoodsListBinding) bind(component, view, R.layout.basecommon_item_goods_list);
    }
}
