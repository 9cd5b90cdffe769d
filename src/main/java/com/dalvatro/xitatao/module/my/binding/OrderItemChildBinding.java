/*
 * Exposes the views of one order row under descriptive field names, so list code can fill and wire
 * them without id lookups. A subclass supplies the views in the constructor's parameter order,
 * which is alphabetical by id name. The constructor then renames each view into a final field, so
 * the mapping cannot change for the life of the binding.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for my_item_fragment_order_item_child_list, one order: card, number, status, the
 * status label and its value (the countdown of an unpaid order, id tv_logistics_status), the
 * goods part, its prices and rewards, and three buttons.
 */
public abstract class OrderItemChildBinding extends ViewDataBinding {
    public final RelativeLayout cardLayout;
    public final TextView orderNoText;
    public final TextView statusText;
    public final TextView statusLabel;
    public final TextView countdownText;
    /**
     * itemRoot is the view passed as rlOrderInfo. It is neither the binding's root, which the base
     * class keeps, nor cardLayout.
     */
    public final RelativeLayout itemRoot;
    public final ImageView goodsImage;
    public final TextView goodsNameText;
    public final TextView specsText;
    public final TextView priceText;
    /**
     * taoticketText pairs with priceText, and buyTaoticketText pairs with buyPriceText; they come
     * from tvQuan and tvTotalQuan.
     */
    public final TextView taoticketText;
    public final TextView quantityText;
    public final TextView buyPriceText;
    public final TextView buyTaoticketText;
    public final TextView btnPay;
    public final TextView btnCancel;
    public final TextView btnLogistics;

    protected OrderItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnFrist, TextView btnSecond, TextView btnThree, ImageView ivPic,
        RelativeLayout rlLayout, RelativeLayout rlOrderInfo, TextView tvBuyNum,
        TextView tvLogisticsHint, TextView tvLogisticsStatus, TextView tvMark, TextView tvOrderNum,
        TextView tvPrice, TextView tvQuan, TextView tvStatus, TextView tvTitle,
        TextView tvTotalMoney, TextView tvTotalQuan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = rlLayout;
        this.orderNoText = tvOrderNum;
        this.statusText = tvStatus;
        this.statusLabel = tvLogisticsHint;
        this.countdownText = tvLogisticsStatus;
        this.itemRoot = rlOrderInfo;
        this.goodsImage = ivPic;
        this.goodsNameText = tvTitle;
        this.specsText = tvMark;
        this.priceText = tvPrice;
        this.taoticketText = tvQuan;
        this.quantityText = tvBuyNum;
        this.buyPriceText = tvTotalMoney;
        this.buyTaoticketText = tvTotalQuan;
        // The buttons map by position: the first to btnPay, the second to btnCancel, and the third
        // to btnLogistics.
        this.btnPay = btnFrist;
        this.btnCancel = btnSecond;
        this.btnLogistics = btnThree;
    }
}
