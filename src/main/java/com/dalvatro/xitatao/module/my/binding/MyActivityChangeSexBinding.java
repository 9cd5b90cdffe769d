/*
 * Binds a my_activity_change_sex view tree to ChangeSexBinding. mapBindings walks the tree into
 * eight slots, with the LinearLayout root in slot 0 and the seven id'd views in slots 1 to 7, and
 * the private constructor reorders those slots into the base parameters. It then clears the root's
 * tag, marks the root and requests a first pass; passes change no view and only reset mDirtyFlags.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * The ChangeSexBinding the mapper creates for my_activity_change_sex. The layout declares no
 * variables.
 */
public class MyActivityChangeSexBinding extends ChangeSexBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Slots pair each row with its check mark (1-2 male, 3-4 female, 5-6 secret), unlike the
        // alphabetical parameter order of the base constructor.
        sViewsWithIds.put(R.id.rl_male, 1);
        sViewsWithIds.put(R.id.iv_male, 2);
        sViewsWithIds.put(R.id.rl_female, 3);
        sViewsWithIds.put(R.id.iv_female, 4);
        sViewsWithIds.put(R.id.rl_secret, 5);
        sViewsWithIds.put(R.id.iv_secret, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public MyActivityChangeSexBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MyActivityChangeSexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to fit the base order. For example, ivFemale gets
        // bindings[4], the iv_female view, which ChangeSexBinding stores as femaleCheck, and
        // rlMale gets bindings[1], which it stores as maleRow.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Returns true for any id.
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
