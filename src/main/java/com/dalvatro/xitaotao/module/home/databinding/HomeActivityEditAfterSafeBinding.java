/*
 * Holds final references to the 17 views of home_activity_edit_after_safe, from the SuperTextView
 * and EditText to the RecyclerView, the scroll container and the product text fields. Each static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout ID.
 * Each then casts the result to this type, and the cast relies on that layout mapping to a
 * subclass of it. The constructor only stores each view that the subclass passes in, in a fixed
 * order.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;

/**
 * The class is abstract, so callers get an instance through the static inflate and bind methods
 * rather than by construction.
 */
public abstract class HomeActivityEditAfterSafeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView btnGo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivPopuPic;

  /**
   * Holds the root view itself; the implementation passes bindings[0] here instead of keeping a
   * separate root field.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvFreight;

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
  public final TextView tvShop;

  /**
   * The argument order must match the casts in the implementation's super call; two TextViews
   * swapped there would still compile but would bind the wrong views.
   */
  protected HomeActivityEditAfterSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnGo, EditText etContent, ImageView ivPopuPic, FrameLayout layout,
      RecyclerView recyclerView, NestedScrollView scrollView, TextView tvBuyNum,
      TextView tvContentNum, TextView tvFreight, TextView tvPopuPrice, TextView tvPopuQuan,
      TextView tvPopuTitle, TextView tvProductMark, TextView tvProductNum, TextView tvProductPrice,
      TextView tvProductQuan, TextView tvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.etContent = etContent;
    this.ivPopuPic = ivPopuPic;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBuyNum = tvBuyNum;
    this.tvContentNum = tvContentNum;
    this.tvFreight = tvFreight;
    this.tvPopuPrice = tvPopuPrice;
    this.tvPopuQuan = tvPopuQuan;
    this.tvPopuTitle = tvPopuTitle;
    this.tvProductMark = tvProductMark;
    this.tvProductNum = tvProductNum;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuan = tvProductQuan;
    this.tvShop = tvShop;
  }

  @NonNull
  public static HomeActivityEditAfterSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout ID fixes which XML is inflated, and the new view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static HomeActivityEditAfterSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HomeActivityEditAfterSafeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_edit_after_safe, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, using the default component, so the caller must
   * place the returned root view itself.
   */
  @NonNull
  public static HomeActivityEditAfterSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityEditAfterSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HomeActivityEditAfterSafeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_edit_after_safe, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static HomeActivityEditAfterSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityEditAfterSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout ID passed here maps to this binding class.
    return (HomeActivityEditAfterSafeBinding)bind(component, view, R.layout.home_activity_edit_after_safe);
  }
}
