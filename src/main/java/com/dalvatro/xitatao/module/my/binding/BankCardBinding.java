/*
 * Binds the cash-out form to the fields of CashoutBinding: a ScrollView holding the balance, six
 * entry boxes, the warning, the fee and the submit button. The slot map numbers the ten ids 1 to
 * 10 after the root, and the private constructor casts each slot and passes the views on. The
 * dirty flag starts with all bits set, becomes one bit in the constructor and drops to zero after
 * the first pass.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * The CashoutBinding the mapper creates for my_activity_cashout. The layout declares no variables.
 */
public class BankCardBinding extends CashoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 1);
        sViewsWithIds.put(R.id.et_bank_name, 2);
        sViewsWithIds.put(R.id.et_card_number, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.et_id_number, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_amount, 7);
        sViewsWithIds.put(R.id.tv_warning, 8);
        sViewsWithIds.put(R.id.tv_fee, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }
    // views
    private final ScrollView mboundView0;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root and the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-constructor order is alphabetical by id: et_amount (slot 7) first, then
        // et_bank_name (2), et_card_number (3), et_id_number (5), et_phone (6), et_user_name (4),
        // and the TextViews tv_balance (1), tv_fee (9), tv_submit (10), tv_warning (8).
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // The layout's root must be a ScrollView or this cast throws.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Afterwards hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
