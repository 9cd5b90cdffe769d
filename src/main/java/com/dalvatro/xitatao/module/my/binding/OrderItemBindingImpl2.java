/*
 * Builds one order row's binding from an inflated layout. The public constructor has mapBindings
 * place the root and the 17 id'd views into an 18-slot array. The private constructor casts each
 * slot and hands it to OrderItemChildBinding. The remaining methods only track a one-bit dirty
 * flag, because nothing is evaluated into the views.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * The OrderItemChildBinding the mapper creates for my_item_fragment_order_item_child_list. The
 * layout declares no variables.
 */
public class OrderItemBindingImpl2 extends OrderItemChildBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the array index the private constructor reads, so changing one
        // means changing the matching bindings[n] below.
        sViewsWithIds.put(R.id.rl_layout, 1);
        sViewsWithIds.put(R.id.tv_order_num, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_logistics_hint, 4);
        sViewsWithIds.put(R.id.tv_logistics_status, 5);
        sViewsWithIds.put(R.id.rl_order_info, 6);
        sViewsWithIds.put(R.id.iv_pic, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_mark, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_quan, 11);
        sViewsWithIds.put(R.id.tv_buy_num, 12);
        sViewsWithIds.put(R.id.tv_total_money, 13);
        sViewsWithIds.put(R.id.tv_total_quan, 14);
        sViewsWithIds.put(R.id.btn_frist, 15);
        sViewsWithIds.put(R.id.btn_second, 16);
        sViewsWithIds.put(R.id.btn_three, 17);
    }
    // views
    private final LinearLayout mboundView0;

    public OrderItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // 18 is the root slot plus the 17 ids above, so indexes 0 to 17 each have a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order, not slot order. For
        // example, bindings[15] (btn_frist) goes first and becomes btnPay, and bindings[1]
        // (rl_layout) becomes cardLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run before this body, so construction ends
        // with the flag at 0x1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, and 0x1 is the only bit set here.
            mDirtyFlags = 0x1L;
        }
        // This call is outside the lock, and it lets the base class schedule executeBindings,
        // which clears the flag.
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero local-field count passed to the superclass means nothing is observed, so no
        // field change marks this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and after it hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
