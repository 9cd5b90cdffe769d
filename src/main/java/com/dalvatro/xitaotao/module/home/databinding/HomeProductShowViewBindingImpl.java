/*
 * Supplies HomeProductShowViewBinding with its views by mapping the layout tree into four slots.
 * Slot 0 holds the root LinearLayout, and slots 1 to 3 hold the title, the tv_product_more view
 * and the RecyclerView as listed in sViewsWithIds. One dirty flag is set by invalidateAll, cleared
 * by executeBindings and reported by hasPendingBindings. There are no variables, so nothing else
 * is bound.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeProductShowViewBindingImpl extends HomeProductShowViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are bindings array indexes, so the count given to mapBindings, 4, must stay above
        // the largest, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_title, 1);
        sViewsWithIds.put(R.id.tv_product_more, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeProductShowViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeProductShowViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are cast in parameter order, which runs opposite to slot order here: recyclerView
        // gets slot 3 and tvProductTitle gets slot 1.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Takes the root from slot 0, clears its tag, and stores this binding on the root view so
        // the binding can be found again from that view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1, so one rebind pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock also used by invalidateAll and executeBindings.
     */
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

    /**
     * Always false, because a local field count of 0 registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind only clears the flag; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
