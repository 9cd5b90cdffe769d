/*
 * Binds an order row to OrderInfoItemBinding. mapBindings finds the root and eighteen child views
 * by ID, and the private constructor reorders them into the parent's parameter list. The binding
 * then clears the tag on rootLayout, registers itself on root and starts dirty. invalidateAll,
 * hasPendingBindings and executeBindings share a single dirtyFlags word under this object's lock;
 * executeBindings only resets it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.view.View;

import com.dalvatro.xitatao.module.my.R;

public class OrderInfoItemImpl extends OrderInfoItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots run from rl_layout at 1 to btn_three at 18. The casts in the constructor depend on
     * these exact numbers, so renumbering an entry means changing its cast as well.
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
        viewIds.put(R.id.tv_total_money, 14);
        viewIds.put(R.id.tv_mention_num, 15);
        viewIds.put(R.id.btn_frist, 16);
        viewIds.put(R.id.btn_second, 17);
        viewIds.put(R.id.btn_three, 18);
    }

    public OrderInfoItemImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: eighteen mapped IDs plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }
    private OrderInfoItemImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The three btn_ views come
        // first (slots 16, 17 and 18), then iv_pic from slot 8, then the root from slot 0 and the
        // two inner layouts from slots 1 and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // rootLayout is inherited from the parent class rather than declared here.
        rootLayout.setTag(null);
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
