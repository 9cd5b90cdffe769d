/*
 * Binds the bank-card detail layout. One mapBindings pass over the inflated tree finds the root
 * and fifteen id'd views (rows, icons, texts and the action button), and the base class receives
 * all fifteen as typed fields. Nothing is bound from expressions, so after construction the
 * binding only tracks one dirty bit: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.dalvatro.xitatao.module.my.R;

/**
 * The BankDetailBinding the mapper creates for my_activity_bank_detail. The layout declares no
 * variables.
 */
public class UserCardBindingImpl extends BankDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_card_num, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.rl_mention, 6);
        sViewsWithIds.put(R.id.iv_mention, 7);
        sViewsWithIds.put(R.id.tv_mention_type, 8);
        sViewsWithIds.put(R.id.tv_mention_money, 9);
        sViewsWithIds.put(R.id.tv_mention_time, 10);
        sViewsWithIds.put(R.id.rl_fee_hint, 11);
        sViewsWithIds.put(R.id.iv_fee, 12);
        sViewsWithIds.put(R.id.tv_fee_type, 13);
        sViewsWithIds.put(R.id.tv_trade_fee, 14);
        sViewsWithIds.put(R.id.btn_action, 15);
    }
    // views
    private final LinearLayout mboundView0;

    public UserCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 16 slots: index 0 holds the root and indexes 1 to 15 hold the ids in the
        // static block. This count must grow with any id added there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match both its parameter and the view at that slot. For example, the first argument
        // is slot 15 (btn_action) cast to Button, and the third is slot 2 (iv_avatar) cast to
        // CircleImageView. Swapping two of the seven TextViews would still run, but each would be
        // bound to the wrong field.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (ImageView) bindings[5]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after the root is tagged, so the first rebind it schedules sees
        // a fully built binding.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
