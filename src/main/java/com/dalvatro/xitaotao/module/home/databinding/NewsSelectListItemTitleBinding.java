/*
 * Exposes the root LinearLayout, a name TextView and a MyTagCloud of the
 * news_select_list_item_title layout. It provides static factories that inflate that layout or
 * bind an existing view of it. The short factories add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads that take the component as Object. Those overloads pass
 * R.layout.news_select_list_item_title to ViewDataBinding. The protected constructor sets the
 * fields once, called by NewsSelectListItemTitleBindingImpl with views from its slot array.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.MyTagCloud;

public abstract class NewsSelectListItemTitleBinding extends ViewDataBinding {
    @NonNull
    public final MyTagCloud flowlayout;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;

    /**
     * Parameters run flowlayout, llRoot, tvName, which match slots 2, 0 and 1 in the subclass.
     * llRoot is the layout root.
     */
    protected NewsSelectListItemTitleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MyTagCloud flowlayout, LinearLayout llRoot, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowlayout = flowlayout;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    /**
     * This shorthand passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
     */
    @NonNull
    public static NewsSelectListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and no attaching, the root's layout attributes are not applied, per
     * LayoutInflater.
     */
    @NonNull
    public static NewsSelectListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewsSelectListItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id fixes the tree, and root and attachToRoot behave as in LayoutInflater.
     */
    @Deprecated
    public static NewsSelectListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_select_list_item_title, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @Deprecated
    public static NewsSelectListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_select_list_item_title, null, false, component);
    }

    /**
     * Casts the base bind result for this layout id to this type.
     */
    @Deprecated
    public static NewsSelectListItemTitleBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (NewsSelectListItemTitleBinding)bind(component, view, R.layout.news_select_list_item_title);
    }
}
