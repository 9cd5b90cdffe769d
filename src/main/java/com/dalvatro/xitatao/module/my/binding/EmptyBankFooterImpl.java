/*
 * Binds the no-bank footer layout to FooterNoBankBinding. The empty-state LinearLayout and the
 * add-bank RelativeLayout are found by ID and passed to the parent, while the root LinearLayout is
 * kept here and the binding starts dirty. Its only mutable state is dirtyFlags: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings zeroes it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class EmptyBankFooterImpl extends FooterNoBankBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.ll_empty, 1);
        viewIds.put(R.id.rl_add_bank, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public EmptyBankFooterImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus ll_empty at 1 and rl_add_bank at 2, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private EmptyBankFooterImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after every invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
