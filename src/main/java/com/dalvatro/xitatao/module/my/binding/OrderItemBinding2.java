/*
 * Base binding for an order list row that accepts fourteen views from a subclass but exposes only
 * rlLayout, as itemLayout. It has no static bind method; OrderItemImpl constructs it directly.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class OrderItemBinding2 extends ViewDataBinding {
    public final RelativeLayout itemLayout;

    /**
     * All fourteen parameters are ImageView, RelativeLayout or TextView, so a subclass that passes
     * them out of order still compiles. Only rlLayout, the second argument, reaches a field.
     */
    protected OrderItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivPic,
                                RelativeLayout rlLayout,
                                RelativeLayout rlOrderInfo,
                                TextView tvAfterType,
                                TextView tvBuyNum,
                                TextView tvLogisticsHint,
                                TextView tvLogisticsStatus,
                                TextView tvMark,
                                TextView tvOrderNum,
                                TextView tvPrice,
                                TextView tvQuan,
                                TextView tvShop,
                                TextView tvStatus,
                                TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);

        this.itemLayout = rlLayout;
    }
}
