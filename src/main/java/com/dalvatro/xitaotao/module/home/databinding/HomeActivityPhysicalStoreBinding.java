/*
 * Gives typed access to the home_activity_physical_store layout: a RefreshHeadView, a
 * SmartRefreshLayout, a support RecyclerView, two ImageViews and three RelativeLayouts, each held
 * in a public final field. The protected constructor stores the views a subclass passes, and the
 * static inflate and bind methods obtain the binding from ViewDataBinding with that layout's id.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one, which make the framework call and cast the result.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class HomeActivityPhysicalStoreBinding extends ViewDataBinding {

  /**
   * Typed as the basecommon RefreshHeadView, so the matching layout view must be that class.
   */
  public final RefreshHeadView headerView;

  public final ImageView ivBack;

  public final ImageView ivIcon;

  /**
   * A support-library v7 RecyclerView, not the AndroidX class, so adapters and layout managers
   * must come from the same package.
   */
  public final RecyclerView listView;

  /**
   * The SmartRefreshLayout from com.scwang; refresh callbacks are set on it by code that uses this
   * field.
   */
  public final SmartRefreshLayout refresh;

  /**
   * rlBg, rlBgBottom and rlTop are all RelativeLayout, so child layout params must be
   * RelativeLayout.LayoutParams.
   */
  public final RelativeLayout rlBg;

  public final RelativeLayout rlBgBottom;

  public final RelativeLayout rlTop;

  /**
   * Views arrive in alphabetical field-name order, which the subclass must keep when passing them
   * in.
   */
  protected HomeActivityPhysicalStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshHeadView headerView, ImageView ivBack, ImageView ivIcon,
      RecyclerView listView, SmartRefreshLayout refresh, RelativeLayout rlBg,
      RelativeLayout rlBgBottom, RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.listView = listView;
    this.refresh = refresh;
    this.rlBg = rlBg;
    this.rlBgBottom = rlBgBottom;
    this.rlTop = rlTop;
  }

  public static HomeActivityPhysicalStoreBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, using DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPhysicalStoreBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (HomeActivityPhysicalStoreBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_physical_store, null, false, bindingComponent);
  }

  public static HomeActivityPhysicalStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPhysicalStoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the binding built for this layout id is this type; any other type throws
    // ClassCastException.
    return (HomeActivityPhysicalStoreBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_physical_store, root, attachToRoot, bindingComponent);
  }

  public static HomeActivityPhysicalStoreBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPhysicalStoreBinding bind(View view,
      Object bindingComponent) {
    // Resolves to the protected static ViewDataBinding.bind(Object, View, int) for a view already
    // inflated from this layout.
    return (HomeActivityPhysicalStoreBinding) bind(bindingComponent, view, R.layout.home_activity_physical_store);
  }
}
