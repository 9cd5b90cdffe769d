/*
 * Gives typed access to the home_activity_pay_status layout: three SuperTextView buttons, two
 * ImageViews, two TextViews and a GridViewForAutoLoad, each held in a public final field. The
 * protected constructor stores the views it is given, and the static inflate and bind methods
 * obtain the binding from ViewDataBinding with that layout's id. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which make the
 * call and the cast.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

public abstract class HomeActivityPayStatusBinding extends ViewDataBinding {

  /**
   * btnHome, btnMy and btnZhuan are all SuperTextViews, so the layout views must be that class for
   * the subclass casts to hold.
   */
  public final SuperTextView btnHome;

  public final SuperTextView btnMy;

  public final SuperTextView btnZhuan;

  public final ImageView ivPayFinish;

  /**
   * The field keeps the spelling of its id, iv_pay_sucess, so code must use this exact name.
   */
  public final ImageView ivPaySucess;

  /**
   * Named listView but typed GridViewForAutoLoad, so it cannot be cast to a ListView.
   */
  public final GridViewForAutoLoad listView;

  public final TextView tvPayFinish;

  public final TextView tvPayWait;

  /**
   * Views arrive in alphabetical field-name order, so the subclass must match each array slot to
   * its parameter position.
   */
  protected HomeActivityPayStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnHome, SuperTextView btnMy, SuperTextView btnZhuan, ImageView ivPayFinish,
      ImageView ivPaySucess, GridViewForAutoLoad listView, TextView tvPayFinish,
      TextView tvPayWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnMy = btnMy;
    this.btnZhuan = btnZhuan;
    this.ivPayFinish = ivPayFinish;
    this.ivPaySucess = ivPaySucess;
    this.listView = listView;
    this.tvPayFinish = tvPayFinish;
    this.tvPayWait = tvPayWait;
  }

  public static HomeActivityPayStatusBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, using DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPayStatusBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (HomeActivityPayStatusBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_pay_status, null, false, bindingComponent);
  }

  public static HomeActivityPayStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPayStatusBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the binding built for this layout id is this type; any other type throws
    // ClassCastException.
    return (HomeActivityPayStatusBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_pay_status, root, attachToRoot, bindingComponent);
  }

  public static HomeActivityPayStatusBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityPayStatusBinding bind(View view,
      Object bindingComponent) {
    // Resolves to the protected static ViewDataBinding.bind(Object, View, int), which binds an
    // existing view without inflating one.
    return (HomeActivityPayStatusBinding) bind(bindingComponent, view, R.layout.home_activity_pay_status);
  }
}
