/*
 * Gives typed access to the views of the home_activity_order_edit_zhuan layout through one public
 * final field per view that has an id. The static inflate and bind methods get the binding from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, passing that layout's resource id. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one, so every path ends in the same framework call.
 * HomeActivityOrderEditZhuanBindingImpl supplies the view instances to the protected constructor,
 * which only stores them. Callers read the fields once inflate or bind has returned.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;

/**
 * Abstract, so instances come only from inflate or bind through the framework; each field is
 * assigned once in the constructor and can never be replaced.
 */
public abstract class HomeActivityOrderEditZhuanBinding extends ViewDataBinding {

  /**
   * Typed as the com.coorchice SuperTextView, not a plain TextView, so the view with id btn_go in
   * the layout must be that class or the subclass cast fails.
   */
  public final SuperTextView btnGo;

  public final TextView etMention;

  public final TextView etSurplus;

  /**
   * Only field of the et group typed as EditText; etMention, etSurplus, etZhuanHint and
   * etZhuanRead are plain TextViews despite the prefix, so casting them to EditText throws.
   */
  public final EditText etZhuan;

  public final TextView etZhuanHint;

  public final TextView etZhuanRead;

  public final ImageView ivArrow;

  public final ImageView ivOrderZhuanStatus;

  public final ImageView ivPopuPic;

  public final RelativeLayout rlAddress;

  /**
   * Typed LinearLayout, while rlAddress and rlOrderZhuanTopInfo are RelativeLayout; casting this
   * one to RelativeLayout throws ClassCastException.
   */
  public final LinearLayout rlOrderZhuanTop;

  public final RelativeLayout rlOrderZhuanTopInfo;

  public final TextView tvAddress;

  public final TextView tvBuyNum;

  public final TextView tvFreight;

  public final TextView tvHint;

  public final TextView tvName;

  public final TextView tvOrderCreateTime;

  public final TextView tvOrderNum;

  public final TextView tvOrderPayTime;

  public final TextView tvOrderZhuanStatus;

  public final TextView tvOrderZhuanStatusMark;

  public final TextView tvPhone;

  public final TextView tvPopuPrice;

  public final TextView tvPopuQuan;

  public final TextView tvPopuTitle;

  public final TextView tvProductMark;

  public final TextView tvProductNum;

  public final TextView tvProductPrice;

  public final TextView tvProductQuan;

  public final TextView tvShop;

  /**
   * Views arrive in alphabetical field-name order, not layout order, so the subclass must hand
   * each array slot to the matching parameter. _localFieldCount passes straight to
   * ViewDataBinding; the subclass gives 0 because nothing here is observed.
   */
  protected HomeActivityOrderEditZhuanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView btnGo, TextView etMention, TextView etSurplus,
      EditText etZhuan, TextView etZhuanHint, TextView etZhuanRead, ImageView ivArrow,
      ImageView ivOrderZhuanStatus, ImageView ivPopuPic, RelativeLayout rlAddress,
      LinearLayout rlOrderZhuanTop, RelativeLayout rlOrderZhuanTopInfo, TextView tvAddress,
      TextView tvBuyNum, TextView tvFreight, TextView tvHint, TextView tvName,
      TextView tvOrderCreateTime, TextView tvOrderNum, TextView tvOrderPayTime,
      TextView tvOrderZhuanStatus, TextView tvOrderZhuanStatusMark, TextView tvPhone,
      TextView tvPopuPrice, TextView tvPopuQuan, TextView tvPopuTitle, TextView tvProductMark,
      TextView tvProductNum, TextView tvProductPrice, TextView tvProductQuan, TextView tvShop) {
    // The super call must come first, so the root and component are registered before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.etMention = etMention;
    this.etSurplus = etSurplus;
    this.etZhuan = etZhuan;
    this.etZhuanHint = etZhuanHint;
    this.etZhuanRead = etZhuanRead;
    this.ivArrow = ivArrow;
    this.ivOrderZhuanStatus = ivOrderZhuanStatus;
    this.ivPopuPic = ivPopuPic;
    this.rlAddress = rlAddress;
    this.rlOrderZhuanTop = rlOrderZhuanTop;
    this.rlOrderZhuanTopInfo = rlOrderZhuanTopInfo;
    this.tvAddress = tvAddress;
    this.tvBuyNum = tvBuyNum;
    this.tvFreight = tvFreight;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderZhuanStatus = tvOrderZhuanStatus;
    this.tvOrderZhuanStatusMark = tvOrderZhuanStatusMark;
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

  public static HomeActivityOrderEditZhuanBinding inflate(LayoutInflater inflater) {
    // Same as the four-argument inflate with a null root and attachToRoot false, using DataBindingUtil.getDefaultComponent() as
    // the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still reached from the one-argument inflate. A null root with attachToRoot false returns the
   * tree unattached. The cast assumes the binding built for this layout id is this type; any other
   * type throws ClassCastException.
   */
  @Deprecated
  public static HomeActivityOrderEditZhuanBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (HomeActivityOrderEditZhuanBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_order_edit_zhuan, null, false, bindingComponent);
  }

  /**
   * Standard LayoutInflater rules apply: with attachToRoot true the inflated tree is added to
   * root, and with false root only supplies layout params and the caller adds the view.
   */
  public static HomeActivityOrderEditZhuanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityOrderEditZhuanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (HomeActivityOrderEditZhuanBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_order_edit_zhuan, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HomeActivityOrderEditZhuanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityOrderEditZhuanBinding bind(View view,
      Object bindingComponent) {
    // The arguments are (Object, View, int), so this resolves to the protected static
    // ViewDataBinding.bind and does not call back into this class's bind(View, Object).
    return (HomeActivityOrderEditZhuanBinding) bind(bindingComponent, view, R.layout.home_activity_order_edit_zhuan);
  }
}
