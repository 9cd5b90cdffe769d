/*
 * Gives typed access to three views of layout home_item_order_logistics_list: an ImageView, a
 * plain View called line, and a status TextView. The static inflate methods build that layout, and
 * the bind methods wrap a view that is already inflated. Each overload without a component fills
 * in DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes the
 * component explicitly. HomeItemOrderLogisticsListBindingImpl looks up the three views and hands
 * them to the protected constructor.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeItemOrderLogisticsListBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public final View line;

  public final TextView tvStatus;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass always passes 0.
   */
  protected HomeItemOrderLogisticsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, View line, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvStatus = tvStatus;
  }

  public static HomeItemOrderLogisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and casts the result to this
   * type.
   */
  @Deprecated
  public static HomeItemOrderLogisticsListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HomeItemOrderLogisticsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_order_logistics_list, root, attachToRoot, component);
  }

  /**
   * Forwards through the two-argument overload, so no parent is involved.
   */
  public static HomeItemOrderLogisticsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false returns the inflated root detached from any parent.
   */
  @Deprecated
  public static HomeItemOrderLogisticsListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeItemOrderLogisticsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_order_logistics_list, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static HomeItemOrderLogisticsListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the view and this layout's id to ViewDataBinding.bind and casts the result to this
   * type.
   */
  @Deprecated
  public static HomeItemOrderLogisticsListBinding bind(View view,
      Object component) {
    return (HomeItemOrderLogisticsListBinding)bind(component, view, R.layout.home_item_order_logistics_list);
  }
}
