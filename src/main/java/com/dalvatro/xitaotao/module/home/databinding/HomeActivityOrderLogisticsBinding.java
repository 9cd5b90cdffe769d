/*
 * Gives typed access to the home_activity_order_logistics layout through three public final
 * fields, a ListViewForAutoLoad and two TextViews, filled once by the protected constructor. The
 * static inflate and bind methods obtain the binding from ViewDataBinding using that layout's id.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which alone make the call and the cast.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

public abstract class HomeActivityOrderLogisticsBinding extends ViewDataBinding {

  /**
   * The list view in the layout must be a ListViewForAutoLoad for the subclass cast to succeed.
   */
  public final ListViewForAutoLoad listView;

  public final TextView tvEmsName;

  public final TextView tvEmsNum;

  /**
   * Arguments come in field-name order, listView, tvEmsName, tvEmsNum, and not in layout order.
   */
  protected HomeActivityOrderLogisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListViewForAutoLoad listView, TextView tvEmsName, TextView tvEmsNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.tvEmsName = tvEmsName;
    this.tvEmsNum = tvEmsNum;
  }

  public static HomeActivityOrderLogisticsBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, passing DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityOrderLogisticsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (HomeActivityOrderLogisticsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_order_logistics, null, false, bindingComponent);
  }

  public static HomeActivityOrderLogisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityOrderLogisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast assumes the binding built for this layout id is this type; any other type throws
    // ClassCastException.
    return (HomeActivityOrderLogisticsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_activity_order_logistics, root, attachToRoot, bindingComponent);
  }

  public static HomeActivityOrderLogisticsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityOrderLogisticsBinding bind(View view,
      Object bindingComponent) {
    // Resolves to the protected static ViewDataBinding.bind(Object, View, int) for an existing
    // view of this layout.
    return (HomeActivityOrderLogisticsBinding) bind(bindingComponent, view, R.layout.home_activity_order_logistics);
  }
}
