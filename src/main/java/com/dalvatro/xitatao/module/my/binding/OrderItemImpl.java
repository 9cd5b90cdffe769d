/*
 * Binds an order list row to OrderItemBinding2. mapBindings finds the root and fourteen child
 * views by ID, the private constructor reorders the children into the parent's parameter list, and
 * the root RelativeLayout is kept here. The binding then registers itself on root and starts
 * dirty. The dirtyFlags word, guarded by this object's lock, is the only state its invalidate,
 * query and execute methods share, and executing only clears it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class OrderItemImpl extends OrderItemBinding2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * rl_layout at 1 through tv_after_type at 14 number the views in the array from mapBindings;
     * slot 0 is the root.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.rl_layout, 1);
        viewIds.put(R.id.tv_shop, 2);
        viewIds.put(R.id.tv_status, 3);
        viewIds.put(R.id.tv_order_num, 4);
        viewIds.put(R.id.tv_logistics_status, 5);
        viewIds.put(R.id.tv_logistics_hint, 6);
        viewIds.put(R.id.rl_order_info, 7);
        viewIds.put(R.id.iv_pic, 8);
        viewIds.put(R.id.tv_title, 9);
        viewIds.put(R.id.tv_mark, 10);
        viewIds.put(R.id.tv_price, 11);
        viewIds.put(R.id.tv_quan, 12);
        viewIds.put(R.id.tv_buy_num, 13);
        viewIds.put(R.id.tv_after_type, 14);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public OrderItemImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root plus the fourteen IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private OrderItemImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered for the parent's parameters, which run alphabetically by view name.
        // iv_pic (slot 8) comes first, then rl_layout (1) and rl_order_info (7), then the text
        // views starting with tv_after_type (14).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // The root RelativeLayout is kept here, separate from rl_layout, which the parent exposes
        // as itemLayout.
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
