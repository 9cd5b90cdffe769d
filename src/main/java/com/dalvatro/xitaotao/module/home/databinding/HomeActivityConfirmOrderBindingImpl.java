/*
 * Binds the confirm-order layout to a view holder that has no data variables. The public
 * constructor has mapBindings collect the root FrameLayout and the 24 views with IDs into one
 * array. The private constructor then hands those views to the superclass constructor by index.
 * The only shared state is the dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, so a rebind changes nothing but
 * that flag.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityConfirmOrderBindingImpl extends HomeActivityConfirmOrderBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The static SparseIntArray stores the data binding IDs for the Views with IDs in the layout.
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot this view takes in the bindings array; slot 0 is reserved for the
        // root, so the indices run from 1 to 24 and must stay unique.
        sViewsWithIds.put(R.id.rl_no_address, 1);
        sViewsWithIds.put(R.id.iv_hint, 2);
        sViewsWithIds.put(R.id.tv_hint_address, 3);
        sViewsWithIds.put(R.id.rl_address, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_shop, 10);
        sViewsWithIds.put(R.id.iv_popu_pic, 11);
        sViewsWithIds.put(R.id.tv_popu_title, 12);
        sViewsWithIds.put(R.id.tv_popu_price, 13);
        sViewsWithIds.put(R.id.tv_popu_quan, 14);
        sViewsWithIds.put(R.id.tv_buy_num, 15);
        sViewsWithIds.put(R.id.tv_product_mark, 16);
        sViewsWithIds.put(R.id.tv_product_num, 17);
        sViewsWithIds.put(R.id.tv_product_price, 18);
        sViewsWithIds.put(R.id.tv_product_quan, 19);
        sViewsWithIds.put(R.id.tv_freight, 20);
        sViewsWithIds.put(R.id.btn_order, 21);
        sViewsWithIds.put(R.id.ll_order_info, 22);
        sViewsWithIds.put(R.id.tv_order_price, 23);
        sViewsWithIds.put(R.id.tv_order_quan, 24);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public HomeActivityConfirmOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 is one root slot plus the 24 entries above; adding an ID entry needs
        // both a larger count here and a matching cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HomeActivityConfirmOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which matches
        // onFieldChange always returning false; each cast must fit the view type at that index in
        // the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the root's tag removes the marker that mapBindings read, and setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set the flag to all ones, so it leaves the
        // value 0x1 and exactly one pending bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and it marks the whole layout dirty at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; for example, right after construction this
            // returns true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is reported as set while the value is dropped, so callers never get
        // false from this binding.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; the only effect of a rebind is clearing the flag so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
