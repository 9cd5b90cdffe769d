/*
 * Binds a layout with a RelativeLayout root and two named views. The constructor collects three
 * slots with mapBindings and passes slots 1 and 2 to the parent's back and recyclerView fields.
 * With no variables or observable fields, the only state is a dirty flag: set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityPhysicalStoreDetailBindingImpl extends HomeActivityPhysicalStoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // recycler_view takes slot 1 and back takes slot 2. Slot 0 is the root, which gives the
        // array size of 3 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.back, 2);
    }
    // views
    @NonNull
    private final RelativeLayout rootView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeActivityPhysicalStoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeActivityPhysicalStoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // back is the parent's first parameter but is read from slot 2; the RecyclerView comes
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Drops the tag that marked the root during mapping and attaches this binding to it
        // instead.
        this.rootView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the single bit and requests the first rebind.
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
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, because no variables exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a rebind is resetting the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
