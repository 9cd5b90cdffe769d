/*
 * Binds the first add-bank layout to AddBankFirstBinding. The constructor finds the root and four
 * views by ID, hands the four to the parent in the parent's parameter order, keeps the root and
 * marks the binding dirty. The dirtyFlags word, touched only under the object's lock, is the only
 * state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class BankBindingImpl extends AddBankFirstBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view IDs and values are slots in the array from mapBindings. For example, btn_next
     * goes to slot 4, which is why bindings[4] is the Button passed first.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.tv_hint, 1);
        viewIds.put(R.id.iv_mark, 2);
        viewIds.put(R.id.et_bank, 3);
        viewIds.put(R.id.btn_next, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public BankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private BankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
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
