/*
 * Binds the account-detail layout's ten views that have ids to the fields of
 * AccountDetailSeeBinding, with a LinearLayout root, and runs the dirty-flag cycle for a layout
 * with no variables. mapBindings fills an eleven-slot array from the view tree. The private
 * constructor casts each slot to its view type and hands the views to the base class. It then tags
 * the root and schedules a first pass that only clears the flag.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.widget.RefreshHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * The AccountDetailSeeBinding the mapper creates for my_activity_account_detail_see. The layout
 * declares no variables.
 */
public class BalanceDetailBindingImpl extends AccountDetailSeeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout1, 1);
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.header_text2, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.rl_select, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.header_view, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    private final LinearLayout mboundView0;

    public BalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root in slot 0 plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, which is alphabetical by id, not by slot:
        // header_text (slot 5) comes first and textView4 (slot 7) last. A wrong index here shows
        // up only at run time, as a ClassCastException or a mismatched view.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RefreshHeadView) bindings[9]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so requestRebind schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, a binding pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
