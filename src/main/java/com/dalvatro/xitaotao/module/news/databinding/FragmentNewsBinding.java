/*
 * Declares typed handles for the news_fragment_news layout: the left and right category lists and
 * the search row, each set once by the subclass constructor.
 */
package com.dalvatro.xitaotao.module.news.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.news.R;

public abstract class FragmentNewsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView leftList;
    @NonNull
    public final RecyclerView rightList;
    @NonNull
    public final RelativeLayout searchLayout;

    /**
     * Parameters run leftList, rightList, searchLayout, searchText, so the subclass must pass its
     * slots in this order rather than in id-map order.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView leftList, RecyclerView rightList, RelativeLayout searchLayout, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftList = leftList;
        this.rightList = rightList;
        this.searchLayout = searchLayout;
    }
    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects this binding; the cast holds only for views inflated from
        // news_fragment_news.
        return (FragmentNewsBinding)bind(bindingComponent, view, R.layout.news_fragment_news);
    }
}
