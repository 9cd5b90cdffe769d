/*
 * Builds the pay password binding over a LinearLayout root. mapBindings fills six slots: the root
 * at 0, and tv_newspw_hint, et_newpw, tv_confirmpw_hint, et_confirmpw and btn_save at 1 to 5. The
 * constructor passes them to the superclass by slot. No variables are bound, so the synchronized
 * dirty flag is the only state that changes.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public class SetPayPwBindingImpl extends SetPayPwBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_newspw_hint, 1);
        sViewsWithIds.put(R.id.et_newpw, 2);
        sViewsWithIds.put(R.id.tv_confirmpw_hint, 3);
        sViewsWithIds.put(R.id.et_confirmpw, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public SetPayPwBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SetPayPwBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The two EditText slots, 4 and 2, map to the confirm and new password parameters in that
        // order, and swapping them would still compile.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag becomes 0x1 and a rebind is requested.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every id, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 ends the pending state, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
