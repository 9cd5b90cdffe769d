/*
 * Binds the drawing screen's layout. The static id table gives each of eleven ids a slot,
 * mapBindings fills a 12-entry array from the inflated tree, and the private constructor passes
 * the slots to GraffitiActivityBinding while keeping the root FrameLayout itself. With no
 * variables, the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, all under the object's lock.
 */
package com.altavik.basecommon.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altavik.basecommon.R;

/**
 * The GraffitiActivityBinding the mapper creates for basecommon_activity_graffiti. The layout declares no
 * variables.
 */
public class GraffitiActivityBindingImpl extends GraffitiActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor reads; for example,
        // keep_icon at 9 becomes keepIcon.
        sViewsWithIds.put(R.id.graffiti_container, 1);
        sViewsWithIds.put(R.id.graffiti_control, 2);
        sViewsWithIds.put(R.id.cancel_text, 3);
        sViewsWithIds.put(R.id.color_layout, 4);
        sViewsWithIds.put(R.id.color_list, 5);
        sViewsWithIds.put(R.id.revoke_icon, 6);
        sViewsWithIds.put(R.id.done_layout, 7);
        sViewsWithIds.put(R.id.keep_layout, 8);
        sViewsWithIds.put(R.id.keep_icon, 9);
        sViewsWithIds.put(R.id.keep_text, 10);
        sViewsWithIds.put(R.id.send_text, 11);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public GraffitiActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GraffitiActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (TextView) bindings[11]
            );
        // The root is not one of the base fields, so it is held here so its tag can be cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super(), so the flag is all ones until this call sets it to
        // 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the object's lock with hasPendingBindings and executeBindings, so no reader sees
        // the long flag half written.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 passed to super leaves nothing observed, so no change can
        // dirty this binding.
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
