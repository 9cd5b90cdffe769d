/*
 * Exposes the eleven views of layout home_item_product_show_recyclerview as typed public fields: a
 * FrameLayout, three ImageViews, a LinearLayout and six TextViews. The static inflate methods
 * build that layout, and the bind methods wrap a view that is already inflated. Every short
 * overload supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * that takes the component. HomeItemProductShowRecyclerviewBindingImpl finds the views by id and
 * passes them to the protected constructor in the constructor's parameter order.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

/**
 * Typed holder for the views of layout home_item_product_show_recyclerview. The field layout is
 * the view with id R.id.layout, not the root. All fields are final and set once in the
 * constructor.
 */
public abstract class HomeItemProductShowRecyclerviewBinding extends ViewDataBinding {
  public final FrameLayout flPhoto;

  public final ImageView ivPhoto;

  public final ImageView ivProduct;

  public final ImageView ivSellout;

  public final LinearLayout layout;

  public final TextView tvMark;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOldPrice;

  public final TextView tvPrice;

  public final TextView tvQuan;

  /**
   * Parameters follow alphabetical field order (flPhoto first, tvQuan last), which differs from
   * the slot order in sViewsWithIds. The subclass therefore chooses the right slot for each
   * parameter.
   */
  protected HomeItemProductShowRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flPhoto, ImageView ivPhoto, ImageView ivProduct,
      ImageView ivSellout, LinearLayout layout, TextView tvMark, TextView tvName, TextView tvNum,
      TextView tvOldPrice, TextView tvPrice, TextView tvQuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.ivProduct = ivProduct;
    this.ivSellout = ivSellout;
    this.layout = layout;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvQuan = tvQuan;
  }

  public static HomeItemProductShowRecyclerviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.home_item_product_show_recyclerview under root, attaching it only when
   * attachToRoot is true, and casts the result to this type.
   */
  @Deprecated
  public static HomeItemProductShowRecyclerviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HomeItemProductShowRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_product_show_recyclerview, root, attachToRoot, component);
  }

  /**
   * Forwards through the two-argument overload, which inflates without a parent.
   */
  public static HomeItemProductShowRecyclerviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false leaves the returned root unattached.
   */
  @Deprecated
  public static HomeItemProductShowRecyclerviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeItemProductShowRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_product_show_recyclerview, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static HomeItemProductShowRecyclerviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding through ViewDataBinding.bind with this layout's id and casts it to this
   * type.
   */
  @Deprecated
  public static HomeItemProductShowRecyclerviewBinding bind(View view,
      Object component) {
    return (HomeItemProductShowRecyclerviewBinding)bind(component, view, R.layout.home_item_product_show_recyclerview);
  }
}
