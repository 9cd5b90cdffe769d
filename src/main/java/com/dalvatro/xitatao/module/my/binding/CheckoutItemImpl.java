/*
 * Binds a checkout row to ImageRowBinding. Three child views found by ID, plus the root, are
 * handed to the parent; the tag on the parent's rlContainer is cleared, and the binding is marked
 * dirty. invalidateAll, hasPendingBindings and executeBindings share only dirtyFlags, and each
 * touches it under this object's lock.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class CheckoutItemImpl extends ImageRowBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_name, 2);
        viewIds.put(R.id.iv_checkout, 3);
    }

    public CheckoutItemImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root fills bindings[0] and goes to the parent as its RelativeLayout
        // argument, while iv_icon, tv_name and iv_checkout fill slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private CheckoutItemImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        rlContainer.setTag(null);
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
        // Returns false because no observable fields are registered; the 0 passed to super as the
        // local field count means none can be.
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
