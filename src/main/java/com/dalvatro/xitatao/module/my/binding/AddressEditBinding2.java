/*
 * Binds the edit-address screen's views to the fields of its superclass. The public constructor
 * has mapBindings walk the inflated tree and fill a 16-slot array. Slot 0 is the root and slots 1
 * to 15 are the views listed in sViewsWithIds. The private constructor then casts each slot and
 * hands it to the superclass in that class's parameter order. mDirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * instance lock.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public class AddressEditBinding2 extends ActivityEditAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its index in the bindings array; a view whose id is not listed
     * here gets no slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.et_mobile, 5);
        sViewsWithIds.put(R.id.rl_select_city, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.et_city, 9);
        sViewsWithIds.put(R.id.tv_address, 10);
        sViewsWithIds.put(R.id.et_address, 11);
        sViewsWithIds.put(R.id.tv_mark, 12);
        sViewsWithIds.put(R.id.et_mark, 13);
        sViewsWithIds.put(R.id.tv_deafaut, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, every bit set, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AddressEditBinding2(DataBindingComponent bindingComponent, View view) {
        // The count 16 is one root slot plus the 15 ids above; a smaller count would leave the
        // highest slots out of range.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No data is bound here, so running the bindings only marks them as done.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through the library instead of running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the field count passed up is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private AddressEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by the superclass's parameter order, not by slot number: slot 15 (btn_save)
        // comes first and slot 2 (tv_name) last.
        super(bindingComponent, root, 0
                , (Button) bindings[15]
                , (EditText) bindings[11]
                , (TextView) bindings[9]
                , (EditText) bindings[13]
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

}
