/*
 * Binds the address-management layout to AddressManageBinding. The constructor finds the root and
 * five views by ID, passes the five to the parent and keeps the root here. It then marks the
 * binding dirty. A single dirtyFlags word, read and written under this object's lock, links
 * invalidateAll, hasPendingBindings and executeBindings; a rebind only clears it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class AddressListImpl extends AddressManageBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root, so refresh lands in bindings[1] and tv_add in bindings[5].
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.refresh, 1);
        viewIds.put(R.id.header_view, 2);
        viewIds.put(R.id.my_address_list, 3);
        viewIds.put(R.id.btn_add, 4);
        viewIds.put(R.id.tv_add, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public AddressListImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 is one root slot plus the five mapped IDs. It must grow with viewIds, or a
        // mapped index would run past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private AddressListImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.altavik.basecommon.widget.RefreshHeadView) bindings[2]
            , (com.altavik.basecommon.widget.ListViewForAutoLoad) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
