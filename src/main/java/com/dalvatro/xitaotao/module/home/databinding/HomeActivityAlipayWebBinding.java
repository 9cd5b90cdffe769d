/*
 * Typed handle for the home_activity_alipay_web layout that exposes its single WebView. Instances
 * come from the inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal. They can also come from bind, which wraps a tree already
 * inflated from that layout. In both cases the subclass passes the WebView to the constructor
 * once.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvatro.xitaotao.module.home.R;

/**
 * 支付宝  的网页
 */
public abstract class HomeActivityAlipayWebBinding extends ViewDataBinding {

    /**
     * Only a reference is held. Loading pages, settings and clients are left to whoever holds the
     * binding.
     */
    @NonNull
    public final WebView webView;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and webView is stored exactly as given.
     */
    protected HomeActivityAlipayWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * Inflates home_activity_alipay_web. root may be null, and attachToRoot decides attachment.
     * The component passed on is DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static HomeActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes component through unchanged; the non-deprecated overloads supply
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    @Deprecated
    public static HomeActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HomeActivityAlipayWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_alipay_web, root, attachToRoot, component);
    }


    @NonNull
    @Deprecated
    public static HomeActivityAlipayWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeActivityAlipayWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_activity_alipay_web, null, false, component);
    }

    /**
     * The view must be the root of a tree inflated from home_activity_alipay_web, since the result
     * is cast to this type.
     */
    public static HomeActivityAlipayWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeActivityAlipayWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeActivityAlipayWebBinding)bind(component, view, R.layout.home_activity_alipay_web);
    }
}
