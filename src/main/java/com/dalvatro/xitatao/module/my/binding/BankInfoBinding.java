/*
 * Fills BankInfoBaseBinding from the bank-info layout's inflated tree. mapBindings collects 16
 * views: the NestedScrollView root in slot 0 and the fifteen listed ids in slots 1 to 15. The
 * private constructor casts these views and passes them up, keeps the root, tags it and requests a
 * first bind. Dirty state is one long guarded by the instance lock, and no data variables or
 * observable fields ever set it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public class BankInfoBinding extends BankInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the index the constructor below reads; for example, R.id.btn_ok lands in
        // bindings[15] and becomes the first superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_select_bank, 1);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 2);
        sViewsWithIds.put(R.id.et_bank_name, 3);

        sViewsWithIds.put(R.id.tv_number_hint, 4);
        sViewsWithIds.put(R.id.et_number_card, 5);

        sViewsWithIds.put(R.id.tv_name_hint, 6);
        sViewsWithIds.put(R.id.et_name, 7);

        sViewsWithIds.put(R.id.tv_card_hint, 8);
        sViewsWithIds.put(R.id.et_card, 9);

        sViewsWithIds.put(R.id.tv_mobile_hint, 10);
        sViewsWithIds.put(R.id.et_mobile, 11);

        sViewsWithIds.put(R.id.tv_code_hint, 12);
        sViewsWithIds.put(R.id.tv_send_code, 13);
        sViewsWithIds.put(R.id.et_code, 14);

        sViewsWithIds.put(R.id.btn_ok, 15);
    }

    private final NestedScrollView scrollRoot;
    /**
     * Starts at -1, every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BankInfoBinding(DataBindingComponent bindingComponent, View view)
    {
        // 16 slots are one root plus the 15 ids listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, so both -1 and 1 report true.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than calling it directly.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    private BankInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional to BankInfoBaseBinding. Slot 3 (et_bank_name) goes in as a TextView to
        // bankNameText, and slot 13 (tv_send_code) becomes sendCodeView. Slots 8, 12, 10, 6 and 4
        // fill the hint parameters.
        super(bindingComponent, root, 0
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (EditText) bindings[9]
                , (EditText) bindings[14]
                , (EditText) bindings[11]
                , (EditText) bindings[7]
                , (EditText) bindings[5]

                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[13]);
        // Slot 0 is the root; the cast fails at construction if the layout's root is not a
        // NestedScrollView.
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to locate the root before setRootTag stores this binding
        // on the view.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

}
