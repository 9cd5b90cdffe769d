/*
 * Holds typed references to every view of the home_activity_order_detail layout that has an id,
 * and offers static factories that either inflate that layout or bind an already inflated view
 * tree. The abstract class only stores the views handed to its protected constructor. The concrete
 * subclass in this package looks each view up in the tree and passes them in. The overloads that
 * take no component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that accept one. Because every view field is final, the set of views is fixed once an
 * instance exists.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;

/**
 * Abstract: the view lookup and the dirty-flag bookkeeping belong to a subclass. Outside code
 * obtains instances only through the static inflate and bind factories, which go through the data
 * binding library.
 */
public abstract class HomeActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnNopayCancle;

  @NonNull
  public final SuperTextView btnNopayGo;

  @NonNull
  public final SuperTextView btnOrderFinishChange;

  @NonNull
  public final SuperTextView btnOrderFinishLogistics;

  @NonNull
  public final SuperTextView btnOrderFinishRReturn;

  @NonNull
  public final SuperTextView btnOrderMentionReceiveChange;

  @NonNull
  public final SuperTextView btnOrderMentionReceiveChangeLogistics;

  @NonNull
  public final SuperTextView btnOrderMentionShippedLogistics;

  @NonNull
  public final SuperTextView btnOrderMentionShippedOk;

  @NonNull
  public final SuperTextView btnOrderZhuanReadCancle;

  @NonNull
  public final SuperTextView btnOrderZhuanReadGo;

  @NonNull
  public final SuperTextView btnOrderZhuanReadMention;

  @NonNull
  public final SuperTextView btnPayNoShipped;

  @NonNull
  public final SuperTextView btnPayShippedLogistics;

  @NonNull
  public final SuperTextView btnPayShippedOk;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheckAli;

  @NonNull
  public final ImageView ivCheckBalance;

  @NonNull
  public final ImageView ivCheckHuanxun;

  @NonNull
  public final ImageView ivCheckWeixin;

  @NonNull
  public final ImageView ivOrderMentionStatus;

  @NonNull
  public final ImageView ivOrderStatus;

  @NonNull
  public final ImageView ivOrderZhuanStatus;

  @NonNull
  public final ImageView ivPopuPic;

  @NonNull
  public final LinearLayout llOrderInfo;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlNopay;

  @NonNull
  public final RelativeLayout rlOrderFinish;

  @NonNull
  public final RelativeLayout rlOrderMentionReceive;

  @NonNull
  public final RelativeLayout rlOrderMentionShipped;

  @NonNull
  public final RelativeLayout rlOrderMentionTop;

  @NonNull
  public final RelativeLayout rlOrderTop;

  @NonNull
  public final RelativeLayout rlOrderZhuanFinishInfo;

  @NonNull
  public final RelativeLayout rlOrderZhuanRead;

  /**
   * Typed as LinearLayout despite its rl prefix. The subclass casts slot 5 to LinearLayout, so
   * changing this view's type in the layout means changing both this field and that cast.
   */
  @NonNull
  public final LinearLayout rlOrderZhuanTop;

  @NonNull
  public final RelativeLayout rlOrderZhuanTopInfo;

  @NonNull
  public final RelativeLayout rlPayAli;

  @NonNull
  public final RelativeLayout rlPayBalance;

  @NonNull
  public final RelativeLayout rlPayHuanxun;

  @NonNull
  public final RelativeLayout rlPayNoShipped;

  @NonNull
  public final RelativeLayout rlPayShipped;

  @NonNull
  public final RelativeLayout rlPayWeixin;

  @NonNull
  public final TextView tvAddress;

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
  public final TextView tvOrderMentionStatus;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderQuan;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusMark;

  @NonNull
  public final TextView tvOrderStatusMentionMark;

  @NonNull
  public final TextView tvOrderZhuanStatus;

  @NonNull
  public final TextView tvOrderZhuanStatusMark;

  @NonNull
  public final TextView tvOrderZhuanTotalQuan;

  @NonNull
  public final TextView tvOrderZhuanTotlePrice;

  @NonNull
  public final TextView tvPayPrice;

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
  public final TextView tvReadMention;

  @NonNull
  public final TextView tvReadMentionHint;

  @NonNull
  public final TextView tvReadSurplus;

  @NonNull
  public final TextView tvReadSurplusHint;

  @NonNull
  public final TextView tvReadZhuan;

  @NonNull
  public final TextView tvReadZhuanHint;

  @NonNull
  public final TextView tvShop;

  /**
   * Parameters must arrive in exactly this order, because the subclass passes its looked-up views
   * positionally. Swapping two arguments of the same widget type would still compile but would
   * wire each field to the other's view. _localFieldCount tells the base class how many observable
   * fields to track, and the subclass passes 0.
   */
  protected HomeActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnNopayCancle, SuperTextView btnNopayGo, SuperTextView btnOrderFinishChange,
      SuperTextView btnOrderFinishLogistics, SuperTextView btnOrderFinishRReturn,
      SuperTextView btnOrderMentionReceiveChange, SuperTextView btnOrderMentionReceiveChangeLogistics,
      SuperTextView btnOrderMentionShippedLogistics, SuperTextView btnOrderMentionShippedOk,
      SuperTextView btnOrderZhuanReadCancle, SuperTextView btnOrderZhuanReadGo,
      SuperTextView btnOrderZhuanReadMention, SuperTextView btnPayNoShipped,
      SuperTextView btnPayShippedLogistics, SuperTextView btnPayShippedOk, ImageView ivArrow,
      ImageView ivCheckAli, ImageView ivCheckBalance, ImageView ivCheckHuanxun,
      ImageView ivCheckWeixin, ImageView ivOrderMentionStatus, ImageView ivOrderStatus,
      ImageView ivOrderZhuanStatus, ImageView ivPopuPic, LinearLayout llOrderInfo,
      LinearLayout llPayType, RelativeLayout rlAddress, RelativeLayout rlNopay,
      RelativeLayout rlOrderFinish, RelativeLayout rlOrderMentionReceive,
      RelativeLayout rlOrderMentionShipped, RelativeLayout rlOrderMentionTop,
      RelativeLayout rlOrderTop, RelativeLayout rlOrderZhuanFinishInfo,
      RelativeLayout rlOrderZhuanRead, LinearLayout rlOrderZhuanTop,
      RelativeLayout rlOrderZhuanTopInfo, RelativeLayout rlPayAli, RelativeLayout rlPayBalance,
      RelativeLayout rlPayHuanxun, RelativeLayout rlPayNoShipped, RelativeLayout rlPayShipped,
      RelativeLayout rlPayWeixin, TextView tvAddress, TextView tvBuyNum, TextView tvFreight,
      TextView tvHint, TextView tvName, TextView tvOrderCreateTime, TextView tvOrderMentionStatus,
      TextView tvOrderNum, TextView tvOrderPayTime, TextView tvOrderPrice, TextView tvOrderQuan,
      TextView tvOrderStatus, TextView tvOrderStatusMark, TextView tvOrderStatusMentionMark,
      TextView tvOrderZhuanStatus, TextView tvOrderZhuanStatusMark, TextView tvOrderZhuanTotalQuan,
      TextView tvOrderZhuanTotlePrice, TextView tvPayPrice, TextView tvPhone, TextView tvPopuPrice,
      TextView tvPopuQuan, TextView tvPopuTitle, TextView tvProductMark, TextView tvProductNum,
      TextView tvProductPrice, TextView tvProductQuan, TextView tvReadMention,
      TextView tvReadMentionHint, TextView tvReadSurplus, TextView tvReadSurplusHint,
      TextView tvReadZhuan, TextView tvReadZhuanHint, TextView tvShop) {
    // The base constructor runs first and stores the component, the root view and the field count,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the field of the same name, so the
    // field order mirrors the parameter list.
    this.btnNopayCancle = btnNopayCancle;
    this.btnNopayGo = btnNopayGo;
    this.btnOrderFinishChange = btnOrderFinishChange;
    this.btnOrderFinishLogistics = btnOrderFinishLogistics;
    this.btnOrderFinishRReturn = btnOrderFinishRReturn;
    this.btnOrderMentionReceiveChange = btnOrderMentionReceiveChange;
    this.btnOrderMentionReceiveChangeLogistics = btnOrderMentionReceiveChangeLogistics;
    this.btnOrderMentionShippedLogistics = btnOrderMentionShippedLogistics;
    this.btnOrderMentionShippedOk = btnOrderMentionShippedOk;
    this.btnOrderZhuanReadCancle = btnOrderZhuanReadCancle;
    this.btnOrderZhuanReadGo = btnOrderZhuanReadGo;
    this.btnOrderZhuanReadMention = btnOrderZhuanReadMention;
    this.btnPayNoShipped = btnPayNoShipped;
    this.btnPayShippedLogistics = btnPayShippedLogistics;
    this.btnPayShippedOk = btnPayShippedOk;
    this.ivArrow = ivArrow;
    this.ivCheckAli = ivCheckAli;
    this.ivCheckBalance = ivCheckBalance;
    this.ivCheckHuanxun = ivCheckHuanxun;
    this.ivCheckWeixin = ivCheckWeixin;
    this.ivOrderMentionStatus = ivOrderMentionStatus;
    this.ivOrderStatus = ivOrderStatus;
    this.ivOrderZhuanStatus = ivOrderZhuanStatus;
    this.ivPopuPic = ivPopuPic;
    this.llOrderInfo = llOrderInfo;
    this.llPayType = llPayType;
    this.rlAddress = rlAddress;
    this.rlNopay = rlNopay;
    this.rlOrderFinish = rlOrderFinish;
    this.rlOrderMentionReceive = rlOrderMentionReceive;
    this.rlOrderMentionShipped = rlOrderMentionShipped;
    this.rlOrderMentionTop = rlOrderMentionTop;
    this.rlOrderTop = rlOrderTop;
    this.rlOrderZhuanFinishInfo = rlOrderZhuanFinishInfo;
    this.rlOrderZhuanRead = rlOrderZhuanRead;
    this.rlOrderZhuanTop = rlOrderZhuanTop;
    this.rlOrderZhuanTopInfo = rlOrderZhuanTopInfo;
    this.rlPayAli = rlPayAli;
    this.rlPayBalance = rlPayBalance;
    this.rlPayHuanxun = rlPayHuanxun;
    this.rlPayNoShipped = rlPayNoShipped;
    this.rlPayShipped = rlPayShipped;
    this.rlPayWeixin = rlPayWeixin;
    this.tvAddress = tvAddress;
    this.tvBuyNum = tvBuyNum;
    this.tvFreight = tvFreight;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderMentionStatus = tvOrderMentionStatus;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderQuan = tvOrderQuan;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusMark = tvOrderStatusMark;
    this.tvOrderStatusMentionMark = tvOrderStatusMentionMark;
    this.tvOrderZhuanStatus = tvOrderZhuanStatus;
    this.tvOrderZhuanStatusMark = tvOrderZhuanStatusMark;
    this.tvOrderZhuanTotalQuan = tvOrderZhuanTotalQuan;
    this.tvOrderZhuanTotlePrice = tvOrderZhuanTotlePrice;
    this.tvPayPrice = tvPayPrice;
    this.tvPhone = tvPhone;
    this.tvPopuPrice = tvPopuPrice;
    this.tvPopuQuan = tvPopuQuan;
    this.tvPopuTitle = tvPopuTitle;
    this.tvProductMark = tvProductMark;
    this.tvProductNum = tvProductNum;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuan = tvProductQuan;
    this.tvReadMention = tvReadMention;
    this.tvReadMentionHint = tvReadMentionHint;
    this.tvReadSurplus = tvReadSurplus;
    this.tvReadSurplusHint = tvReadSurplusHint;
    this.tvReadZhuan = tvReadZhuan;
    this.tvReadZhuanHint = tvReadZhuanHint;
    this.tvShop = tvShop;
  }

  /**
   * Binds an already inflated tree using the default component by forwarding to the two-argument
   * bind overload further down.
   */
  @NonNull
  public static HomeActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.home_activity_order_detail under root, attaching it only
   * when attachToRoot is true. It returns the binding for the new tree, with component as the
   * binding component.
   */
  @Deprecated
  @NonNull
  public static HomeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityOrderDetailBinding>inflateInternal(inflater, R.layout.home_activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Non-deprecated entry point for inflating into a parent. It supplies the default component and
   * forwards to the four-argument overload.
   */
  @NonNull
  public static HomeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot resolve the layout's
   * root layout parameters, so the caller must add the returned root view to a container itself.
   */
  @Deprecated
  @NonNull
  public static HomeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityOrderDetailBinding>inflateInternal(inflater, R.layout.home_activity_order_detail, null, false, component);
  }

  /**
   * Shortest inflate path: it supplies the default component, reaches the overload above, and so
   * inflates without a parent.
   */
  @NonNull
  public static HomeActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding class from the layout id. The cast assumes the view
   * tree really came from home_activity_order_detail.
   */
  @Deprecated
  @NonNull
  public static HomeActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeActivityOrderDetailBinding)bind(component, view, R.layout.home_activity_order_detail);
  }
}
