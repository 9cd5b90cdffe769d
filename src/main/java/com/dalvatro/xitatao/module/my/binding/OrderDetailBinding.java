/*
 * Wraps an inflated my_item_fragment_zhuan_item_child_list row. Twenty-three id'd views are
 * collected with the root into an array and passed to AbstractOrderDetailBinding. They run from
 * the goods block and order number through the three count texts to the transfer, cancel,
 * self-pickup and share actions. With nothing to bind, the only state is mDirtyFlags:
 * invalidateAll sets it to 1 and queues a rebind, and executeBindings clears it.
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
 * The AbstractOrderDetailBinding the mapper creates for my_item_fragment_zhuan_item_child_list. The
 * layout declares no variables.
 */
public class OrderDetailBinding extends AbstractOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin_goods_info, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_logistics_hint, 4);
        sViewsWithIds.put(R.id.tv_logistics_status, 5);
        sViewsWithIds.put(R.id.lin_order, 6);
        sViewsWithIds.put(R.id.iv_goods, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.tv_specs, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_reward, 11);
        sViewsWithIds.put(R.id.tv_buy_num, 12);
        sViewsWithIds.put(R.id.lin_counts, 13);
        sViewsWithIds.put(R.id.tv_count1, 14);
        sViewsWithIds.put(R.id.tv_count2, 15);
        sViewsWithIds.put(R.id.tv_count3, 16);
        sViewsWithIds.put(R.id.lin_extra_info, 17);
        sViewsWithIds.put(R.id.lin_extra_actions, 18);
        sViewsWithIds.put(R.id.tv_more_action, 19);
        sViewsWithIds.put(R.id.tv_transfer, 20);
        sViewsWithIds.put(R.id.tv_cancel_transfer, 21);
        sViewsWithIds.put(R.id.tv_self_pickup, 22);
        sViewsWithIds.put(R.id.tv_share, 23);
    }
    // views
    private final LinearLayout mboundView0;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the root slot plus the twenty-three ids; a new id would take slot 24, and this
        // size must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AbstractOrderDetailBinding's parameter order rather than the slots. The
        // first is slot 7 (iv_goods), then slots 13, 18, 17 and 1 for the four LinearLayouts. Of
        // the seventeen TextViews, slot 12 (tv_buy_num) comes first and slot 20 (tv_transfer)
        // last, so a misplaced TextView argument still compiles.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            );
        // Slot 0 is cast to LinearLayout, so the row's root must be one.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new row dirty and queues its first rebind.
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
            // Stays true from construction until executeBindings has run once.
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
        // No id is compared, so every call reports success.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
