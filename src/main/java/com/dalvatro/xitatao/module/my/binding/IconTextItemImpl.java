/*
 * Binds an icon-and-name row to IconTextItemBinding. mapBindings finds the root RelativeLayout and
 * two children by ID, and the children go to the parent as icon and name while the root stays
 * here. The binding then starts dirty. Rebinding only resets the dirtyFlags word, which every
 * method reads or writes under this object's lock.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class IconTextItemImpl extends IconTextItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_name, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public IconTextItemImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root at 0, iv_icon at 1 and tv_name at 2. The last two are cast and passed
        // to the parent as icon and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private IconTextItemImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout left on the root; setRootTag then records this binding on root
        // so it can be looked up from the view.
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
