/*
 * Builds the account detail binding from an inflated view tree. The constructor collects the views
 * into an array through mapBindings, hands them to the superclass by slot, then schedules a first
 * rebind. The layout binds no variables, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings just clears the flag. mDirtyFlags is shared state, guarded by
 * synchronizing on the binding.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.DrawableCenterTextView;

public class AccountDetailBindingImpl extends AccountDetailBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 10 are taken here and slot 0
     * holds the root, so the array needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_mid, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_lock_price, 5);
        sViewsWithIds.put(R.id.iv_mark, 6);
        sViewsWithIds.put(R.id.tv_cashout, 7);
        sViewsWithIds.put(R.id.tv_cashout_look, 8);
        sViewsWithIds.put(R.id.tv_recharge, 9);
        sViewsWithIds.put(R.id.tv_recharge_look, 10);
    }
    // views
    private final ScrollView scrollRoot;

    public AccountDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: ten mapped ids plus the root. If an id is added to sViewsWithIds
        // with a new slot, this count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountDetailBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (DrawableCenterTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (DrawableCenterTextView) bindings[9]
            , (TextView) bindings[10]
        );
        // Slot 0 is the layout root, cast to ScrollView, so the cast fails if the root element of
        // the layout changes type.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Records this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the monitor is not held while the rebind
        // is scheduled.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions there is nothing to write to the views. Clearing the flags
        // ends the pending state: 0x1 becomes 0 and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
