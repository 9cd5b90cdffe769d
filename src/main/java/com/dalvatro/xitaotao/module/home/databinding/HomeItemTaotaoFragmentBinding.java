/*
 * Gives typed access to four views of layout home_item_taotao_fragment: a RefreshHeadView, a
 * GridViewForAutoLoad, a SmartRefreshLayout and a timer TextView. The static inflate methods build
 * the layout, and the bind methods wrap one that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one. HomeItemTaotaoFragmentBindingImpl finds these views by id and supplies them through the
 * protected constructor.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.GridViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;

public abstract class HomeItemTaotaoFragmentBinding extends ViewDataBinding {
  /**
   * View with id header_view, taken from slot 3 of the bindings array.
   */
  public final RefreshHeadView headerView;

  /**
   * View with id listView, taken from slot 4.
   */
  public final GridViewForAutoLoad listView;

  /**
   * View with id refresh, taken from slot 2.
   */
  public final SmartRefreshLayout refresh;

  public final TextView tvTimer;

  /**
   * Parameters are in alphabetical field order; _localFieldCount is passed on unchanged and is
   * always 0 from the subclass.
   */
  protected HomeItemTaotaoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RefreshHeadView headerView, GridViewForAutoLoad listView,
      SmartRefreshLayout refresh, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.listView = listView;
    this.refresh = refresh;
    this.tvTimer = tvTimer;
  }

  public static HomeItemTaotaoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() passed as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates home_item_taotao_fragment under root, attaching only when attachToRoot is true, and
   * casts the result to this type.
   */
  @Deprecated
  public static HomeItemTaotaoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HomeItemTaotaoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_taotao_fragment, root, attachToRoot, component);
  }

  /**
   * Forwards through the two-argument overload, which inflates without a parent.
   */
  public static HomeItemTaotaoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with no attaching returns a detached root.
   */
  @Deprecated
  public static HomeItemTaotaoFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (HomeItemTaotaoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_item_taotao_fragment, null, false, component);
  }

  /**
   * Wraps an existing view, using the default component.
   */
  public static HomeItemTaotaoFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and this layout's id to ViewDataBinding.bind and casts the returned binding.
   */
  @Deprecated
  public static HomeItemTaotaoFragmentBinding bind(View view,
      Object component) {
    return (HomeItemTaotaoFragmentBinding)bind(component, view, R.layout.home_item_taotao_fragment);
  }
}
