/*
 * Holds five views of layout home_item_product_show_timer_recyclerview: a product ImageView, the
 * RelativeLayout root, and name, price and timer TextViews. The inflate overloads build the
 * layout, and the bind overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that accept it.
 * HomeItemProductShowTimerRecyclerviewBindingImpl looks up the views and supplies them through the
 * protected constructor.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

/**
 * Typed holder for layout home_item_product_show_timer_recyclerview. Here layout is the root
 * RelativeLayout itself, not a child view. All fields are final and set once.
 */
public abstract class HomeItemProductShowTimerRecyclerviewBinding extends ViewDataBinding {
  public final ImageView ivProduct;

  public final RelativeLayout layout;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvTimer;

  /**
   * Arguments come in alphabetical field order; the subclass picks each one from its slot in the
   * bindings array.
   */
  protected HomeItemProductShowTimerRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivProduct, RelativeLayout layout, TextView tvName,
      TextView tvPrice, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.layout = layout;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTimer = tvTimer;
  }

  public static HomeItemProductShowTimerRecyclerviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout into root, attaching only if attachToRoot is true, and casts the result
   * to this type.
   */
  @Deprecated
  public static HomeItemProductShowTimerRecyclerviewBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (HomeItemProductShowTimerRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_product_show_timer_recyclerview, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, so the layout is inflated with no parent.
   */
  public static HomeItemProductShowTimerRecyclerviewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as parent and false for attach returns the root on its own.
   */
  @Deprecated
  public static HomeItemProductShowTimerRecyclerviewBinding inflate(
      LayoutInflater inflater, Object component) {
    return (HomeItemProductShowTimerRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_product_show_timer_recyclerview, null, false, component);
  }

  /**
   * Binds to a view inflated elsewhere, using the default component.
   */
  public static HomeItemProductShowTimerRecyclerviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding through ViewDataBinding.bind with this layout's id and casts it to this
   * type.
   */
  @Deprecated
  public static HomeItemProductShowTimerRecyclerviewBinding bind(View view,
      Object component) {
    return (HomeItemProductShowTimerRecyclerviewBinding)bind(component, view, R.layout.home_item_product_show_timer_recyclerview);
  }
}
