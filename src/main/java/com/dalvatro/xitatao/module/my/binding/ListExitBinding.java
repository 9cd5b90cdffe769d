/*
 * Binds a my_activity_centerinfo view tree to CenterInfoBinding. mapBindings gathers the
 * RelativeLayout root, the list and the exit text into three slots, and the private constructor
 * passes slots 1 and 2 upward, marks the root as bound and requests a first pass. With no
 * variables or observed fields, a pass changes no view and only clears mDirtyFlags.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * The CenterInfoBinding the mapper creates for my_activity_centerinfo. The layout declares no
 * variables.
 */
public class ListExitBinding extends CenterInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.tv_exit, 2);
    }
    // views
    private final RelativeLayout mboundView0;

    public ListExitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListExitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CenterInfoBinding takes the list first and the exit text second, matching slots 1 and 2,
        // so its hintText ends up holding the tv_exit view.
        super(bindingComponent, root, 0
            , (ListView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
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
        // Reports true for any variableId, including ones the layout does not know, without
        // storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock that invalidateAll and hasPendingBindings use, so
        // a long that is not volatile is never read half-written across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
