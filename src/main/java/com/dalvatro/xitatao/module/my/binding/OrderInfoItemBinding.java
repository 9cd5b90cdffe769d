/*
 * Holds the views of one self-pickup order row as final fields, so callers reach them without
 * looking them up by id. A subclass passes the views to the constructor, whose parameters are in
 * alphabetical order of their names. The constructor stores each view under a field name that
 * often differs from its parameter name, and callers see only the field names. The root view
 * itself is kept by the base class through the super call.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base binding for my_item_fragment_mention_item_child_list, one self-pickup order. The root
 * (rootLayout, id layout) opens the order; bgLayout is the card, wlGroup the logistics line,
 * cancel and evaluate the first two buttons, tvReward the coupon or points text and
 * tvSelfMention the self-pickup count.
 */
public abstract class OrderInfoItemBinding extends ViewDataBinding {
    public final TextView cancel;
    public final TextView evaluate;
    public final ImageView ivGoods;
    public final RelativeLayout layout;
    public final RelativeLayout rootLayout;
    public final RelativeLayout bgLayout;
    public final TextView tvBuyNum;
    public final TextView wlGroup;
    public final TextView tvSpecs;
    public final TextView tvSelfMention;
    public final TextView tvOrderNo;
    public final TextView tvPrice;
    public final TextView tvReward;
    public final TextView tvStatus;
    public final TextView tvName;
    public final TextView tvBuyPrice;

    protected OrderInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnFrist, TextView btnSecond, TextView btnThree, ImageView ivPic, RelativeLayout layout, RelativeLayout rlLayout, RelativeLayout rlOrderInfo, TextView tvBuyNum, TextView tvLogisticsHint, TextView tvLogisticsStatus, TextView tvMark, TextView tvMentionNum, TextView tvOrderNum, TextView tvPrice, TextView tvQuan, TextView tvShop, TextView tvStatus, TextView tvTitle, TextView tvTotalMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first two buttons become cancel and evaluate.
        this.cancel = btnFrist;
        this.evaluate = btnSecond;
        this.ivGoods = ivPic;
        this.layout = layout;
        // rootLayout and layout are the same view, both taken from the layout parameter, so either
        // name reaches it.
        this.rootLayout = layout;
        this.bgLayout = rlLayout;
        this.tvBuyNum = tvBuyNum;
        // wlGroup is the view passed as tvLogisticsHint, and tvSpecs is the one passed as tvMark.
        this.wlGroup = tvLogisticsHint;
        this.tvSpecs = tvMark;
        this.tvSelfMention = tvMentionNum;
        this.tvOrderNo = tvOrderNum;
        this.tvPrice = tvPrice;
        this.tvReward = tvQuan;
        this.tvStatus = tvStatus;
        this.tvName = tvTitle;
        // tvBuyPrice is the tvTotalMoney view, a different view from tvPrice.
        this.tvBuyPrice = tvTotalMoney;
    }
}
