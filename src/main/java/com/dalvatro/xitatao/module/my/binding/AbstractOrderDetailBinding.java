/*
 * Holds typed references to the views of one transfer-order row. The constructor receives all 23
 * views ordered by layout id name and keeps every one of them. Most keep their id names; only the
 * two logistics views are kept as tvTimeLabel and tvTime.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for my_item_fragment_zhuan_item_child_list, one transfer order: card, number, status,
 * the time label and its countdown (id tv_logistics_status), the goods part, the three counts,
 * and the transfer, cancel, self-pickup and share buttons.
 */
public abstract class AbstractOrderDetailBinding extends ViewDataBinding {
    public final LinearLayout linGoodsInfo;
    public final TextView tvOrderNo;
    public final TextView tvStatus;
    /**
     * Passed in as tvLogisticsHint; it labels the countdown shown in tvTime.
     */
    public final TextView tvTimeLabel;
    public final TextView tvTime;
    public final RelativeLayout linOrder;
    public final ImageView ivGoods;
    public final TextView tvGoodsName;
    public final TextView tvSpecs;
    public final TextView tvPrice;
    public final TextView tvReward;
    public final TextView tvBuyNum;
    public final LinearLayout linCounts;
    public final TextView tvCount1;
    public final TextView tvCount2;
    public final TextView tvCount3;
    public final LinearLayout linExtraInfo;
    public final LinearLayout linExtraActions;
    public final TextView tvMoreAction;
    public final TextView tvTransfer;
    public final TextView tvCancelTransfer;
    public final TextView tvSelfPickup;
    public final TextView tvShare;

    /**
     * Parameters follow the alphabetical order of the view ids rather than field order, so a
     * caller must pass views positionally by id name; swapping two TextViews compiles but binds
     * the wrong view.
     */
    protected AbstractOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGoods, LinearLayout linCounts, LinearLayout linExtraActions,
        LinearLayout linExtraInfo, LinearLayout linGoodsInfo, RelativeLayout linOrder,
        TextView tvBuyNum, TextView tvCancelTransfer, TextView tvCount1, TextView tvCount2,
        TextView tvCount3, TextView tvGoodsName, TextView tvLogisticsHint,
        TextView tvLogisticsStatus, TextView tvMoreAction, TextView tvOrderNo, TextView tvPrice,
        TextView tvReward, TextView tvSelfPickup, TextView tvShare, TextView tvSpecs,
        TextView tvStatus, TextView tvTransfer
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; it is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.linGoodsInfo = linGoodsInfo;
        this.tvOrderNo = tvOrderNo;
        this.tvStatus = tvStatus;
        // The two logistics views are renamed here: the hint becomes the time label and the status
        // becomes the time value.
        this.tvTimeLabel = tvLogisticsHint;
        this.tvTime = tvLogisticsStatus;
        this.linOrder = linOrder;
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvSpecs = tvSpecs;
        this.tvPrice = tvPrice;
        this.tvReward = tvReward;
        this.tvBuyNum = tvBuyNum;
        this.linCounts = linCounts;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.linExtraInfo = linExtraInfo;
        this.linExtraActions = linExtraActions;
        this.tvMoreAction = tvMoreAction;
        this.tvTransfer = tvTransfer;
        this.tvCancelTransfer = tvCancelTransfer;
        this.tvSelfPickup = tvSelfPickup;
        this.tvShare = tvShare;
    }
}
