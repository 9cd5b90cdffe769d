/*
 * Concrete binding for home_activity_order_logistics. Three ids map to slots 1 to 3, mapBindings
 * fills a four-slot array with the root LinearLayout in slot 0, and the private constructor casts
 * slots 3, 1 and 2 into listView, tvEmsName and tvEmsNum. With no variables or observed fields,
 * the dirty flag only marks a pending rebind: invalidateAll sets it and executeBindings clears it
 * without writing any view.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityOrderLogisticsBindingImpl extends HomeActivityOrderLogisticsBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_ems_name, 1);
        sViewsWithIds.put(R.id.tv_ems_num, 2);
        sViewsWithIds.put(R.id.listView, 3);
    }
    /**
     * Root view without an id, kept private only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks the binding pending from the start, before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityOrderLogisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the three views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeActivityOrderLogisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.altavik.basecommon.widget.ListViewForAutoLoad) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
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
     * Accepts any id and value, stores nothing and always reports true.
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
        synchronized(this) {
            // Clearing the flag is the whole binding pass; hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
