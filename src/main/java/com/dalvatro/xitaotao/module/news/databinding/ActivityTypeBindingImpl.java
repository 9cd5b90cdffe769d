/*
 * Fills ActivityTypeBinding from one scan of the inflated layout: views with known ids go into
 * fixed array slots, the root takes slot 0, and the private constructor casts each slot into its
 * field. Nothing is bound from data, so the dirty flag only marks one pending pass, which
 * executeBindings clears without touching any view.
 */
package com.dalvatro.xitaotao.module.news.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitaotao.module.news.R;
import com.altavik.basecommon.widget.GridViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;

public class ActivityTypeBindingImpl extends ActivityTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers fix the array indices the private constructor reads: header_view is 1 and
        // listView is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }

    public ActivityTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RefreshHeadView) bindings[1]
            , (GridViewForAutoLoad) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the root's lookup tag once the slots are filled; setRootTag then ties the root to
        // this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, marking one pending pass for requestRebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
