/*
 * Exposes the feedback form's views as typed fields: a save button, a content EditText with its
 * count label, the NestedScrollView and a RecyclerView. The protected constructor assigns them
 * from its five arguments, and the bind methods attach to a view inflated from
 * my_activity_feed_back.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public abstract class FeedBackBinding extends ViewDataBinding {
    public final TextView saveButton;
    public final EditText contentEdit;
    public final TextView contentNumText;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the layout root as the NestedScrollView argument, so scrollView also
     * serves as its root reference.
     */
    protected FeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSave, EditText etContent, NestedScrollView nestedScrollView
        , RecyclerView recyclerView, TextView tvContentNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = btnSave;
        this.contentEdit = etContent;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.contentNumText = tvContentNum;
    }

    public static FeedBackBinding bind(View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedBackBinding bind(View view, Object component) {
        // The cast fails with ClassCastException for a view that belongs to another layout.
        return (FeedBackBinding)bind(component, view, R.layout.my_activity_feed_back);
    }
}
