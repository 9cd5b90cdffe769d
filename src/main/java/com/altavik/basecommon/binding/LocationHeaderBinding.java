/*
 * Binds basecommon_header_elv_select_province, whose views are held by the base class
 * ProvinceHeaderBaseBinding. Six ids take slots 1 to 6, mapBindings fills a 7-entry array, and the
 * private constructor passes the slots on while keeping the root LinearLayout itself. The dirty
 * flag is the only state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * The ProvinceHeaderBaseBinding the mapper creates for basecommon_header_elv_select_province. The layout
 * declares no variables.
 */
public class LocationHeaderBinding extends ProvinceHeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_hint_text, 1);
        sViewsWithIds.put(R.id.location_layout, 2);
        sViewsWithIds.put(R.id.location_icon, 3);
        sViewsWithIds.put(R.id.location_text, 4);
        sViewsWithIds.put(R.id.relocation_icon, 5);
        sViewsWithIds.put(R.id.relocation_text, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LocationHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root's slot 0 plus six ids; the constructor reads up to bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LocationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not slot order: location_icon (3) goes
        // before location_layout (2).
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is not passed to the base, so it is kept here so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set the flag to all ones; this call narrows it to 0x1 and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super nothing is observed, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
