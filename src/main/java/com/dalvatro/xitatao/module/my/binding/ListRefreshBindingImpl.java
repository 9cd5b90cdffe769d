/*
 * Binds a my_item_fragment_order view tree to OrderFragmentBinding. mapBindings fills three slots:
 * the root SmartRefreshLayout in slot 0, header_view in slot 1 and lv_order in slot 2. All three
 * go to the base constructor, so no root field is kept here. The constructor then clears the
 * inherited refreshLayout's tag, marks the root and requests a first pass, which only clears
 * mDirtyFlags.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.dalvatro.xitatao.module.my.R;

/**
 * The OrderFragmentBinding the mapper creates for my_item_fragment_order, whose root is the
 * SmartRefreshLayout. The layout declares no variables.
 */
public class ListRefreshBindingImpl extends OrderFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.lv_order, 2);
    }

    public ListRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the root slot plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RefreshHeadView) bindings[1]
            , (ListViewForAutoLoad) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            );
        // Clears the plain tag through the inherited refreshLayout field, since this class keeps
        // no root field of its own.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
            // True from construction until the scheduled executeBindings runs; a later
            // invalidateAll makes it true again.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
