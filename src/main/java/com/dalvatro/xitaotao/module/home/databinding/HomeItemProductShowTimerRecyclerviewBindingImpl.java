/*
 * Concrete binding for home_item_product_show_timer_recyclerview that maps its views once and
 * never writes to them. mapBindings fills a five-slot array, and the private constructor hands
 * slot 0, the root, to the superclass as layout. That is why this class keeps no separate root
 * field. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock to track whether a rebind is due.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeItemProductShowTimerRecyclerviewBindingImpl extends HomeItemProductShowTimerRecyclerviewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 go to the views with ids; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(R.id.tv_timer, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
    }
    /**
     * Begins with every bit set, so a pending rebind is reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public HomeItemProductShowTimerRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemProductShowTimerRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes layout, and tv_timer in slot 2 becomes the last parameter,
        // tvTimer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // layout is the root, so this clears the root's tag before setRootTag stores this
        // binding there.
        this.layout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once the tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the one bit used by this binding and then schedules a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The value is discarded and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes the flags under the lock and writes no view.
            mDirtyFlags = 0;
        }
    }
}
