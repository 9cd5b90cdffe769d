/*
 * Concrete binding for home_activity_after_logistics; it has no variables and no code that updates
 * views. The constructor scans the inflated tree once with mapBindings, which uses sViewsWithIds
 * to place each view with an id into a numbered slot, and then hands the slots to the parent's
 * final fields. mDirtyFlags is guarded by the instance lock and records whether a rebind is
 * pending. invalidateAll sets the flag and requests a rebind, and executeBindings only clears it.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvatro.xitaotao.module.home.R;
import com.altavik.basecommon.widget.ListViewForScroll;

public class HomeActivityAfterLogisticsBindingImpl extends HomeActivityAfterLogisticsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // six ids take slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ems_name, 1);
        sViewsWithIds.put(R.id.tv_ems_num, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.tv_after_ems_name, 4);
        sViewsWithIds.put(R.id.tv_after_ems_num, 5);
        sViewsWithIds.put(R.id.list_after, 6);
    }

    private final ScrollView mboundView0;

    public HomeActivityAfterLogisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeActivityAfterLogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, listAfter comes first but reads slot 6, where R.id.list_after was placed.
        super(bindingComponent, root, 0
            , (ListViewForScroll) bindings[6]
            , (ListViewForScroll) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );

        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // The field initializer for mDirtyFlags runs as soon as super returns, so this call
        // replaces its all-ones value with 1 and schedules the first rebind.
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
            // Reads the flag under the same lock that invalidateAll and executeBindings write
            // under. The result is true from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing; no variable fields exist in this
        // class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. The parent was given a local field count of 0, so no observable
        // field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view-updating code here, so running the bindings only marks the binding
            // as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
