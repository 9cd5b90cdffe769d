/*
 * Concrete binding for home_activity_pay_status. Eight ids map to slots 1 to 8, mapBindings fills
 * a nine-slot array with the root LinearLayout in slot 0, and the private constructor casts the
 * slots into the parent's fields. Nothing is observed and no variable exists, so invalidateAll
 * only sets a pending flag and requests a rebind, and executeBindings only clears it.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityPayStatusBindingImpl extends HomeActivityPayStatusBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the bindings[] indices the private constructor reads and stay below
     * the 9 given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pay_finish, 1);
        sViewsWithIds.put(R.id.tv_pay_finish, 2);
        sViewsWithIds.put(R.id.iv_pay_sucess, 3);
        sViewsWithIds.put(R.id.tv_pay_wait, 4);
        sViewsWithIds.put(R.id.btn_home, 5);
        sViewsWithIds.put(R.id.btn_my, 6);
        sViewsWithIds.put(R.id.btn_zhuan, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeActivityPayStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the eight views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeActivityPayStatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order; for example, slots 5, 6 and 7
        // fill btnHome, btnMy and btnZhuan first, and slot 8 becomes the GridViewForAutoLoad.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.altavik.basecommon.widget.GridViewForAutoLoad) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Root without an id; its tag is cleared, and setRootTag then stores this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Returns true for every id and value while storing nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
