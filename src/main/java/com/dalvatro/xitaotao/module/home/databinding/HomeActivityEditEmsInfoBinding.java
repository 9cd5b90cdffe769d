/*
 * Exposes the save TextView and the two EditTexts of home_activity_edit_ems_info as final fields.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that
 * layout ID and cast the result to this type. The constructor stores the views that its subclass
 * passes in.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;

public abstract class HomeActivityEditEmsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  /**
   * The parameter order is btnSave, etName, etNum; the implementation passes slots 3, 1 and 2 in
   * that order, so reordering here requires matching changes there.
   */
  protected HomeActivityEditEmsInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, EditText etName, EditText etNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etName = etName;
    this.etNum = etNum;
  }

  /**
   * Uses the default component and adds the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static HomeActivityEditEmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityEditEmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeActivityEditEmsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_edit_ems_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static HomeActivityEditEmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityEditEmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeActivityEditEmsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_edit_ems_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It uses the default DataBindingUtil.getDefaultComponent() component.
   */
  public static HomeActivityEditEmsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityEditEmsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the existing view against this layout ID and casts it to this type.
    return (HomeActivityEditEmsInfoBinding)bind(component, view, R.layout.home_activity_edit_ems_info);
  }
}
