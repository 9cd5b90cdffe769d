/*
 * Fills the bindings for home_activity_edit_after_safe with no data variables. The public
 * constructor has mapBindings gather the root and the 16 views with IDs into a 17-slot array, and
 * the private constructor passes them to the abstract superclass by index. The root FrameLayout
 * goes into the layout field rather than a private copy. A long dirty flag records whether a
 * rebind is pending: invalidateAll sets it and executeBindings only clears it.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityEditAfterSafeBindingImpl extends HomeActivityEditAfterSafeBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // The static SparseIntArray stores the data binding IDs for the Views with IDs in the layout.
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // scroll_view takes slot 1 and btn_go takes slot 16; the numbers are array indices, not
        // view IDs, and must stay unique and below 17.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_shop, 2);
        sViewsWithIds.put(R.id.iv_popu_pic, 3);
        sViewsWithIds.put(R.id.tv_popu_title, 4);
        sViewsWithIds.put(R.id.tv_popu_price, 5);
        sViewsWithIds.put(R.id.tv_popu_quan, 6);
        sViewsWithIds.put(R.id.tv_buy_num, 7);
        sViewsWithIds.put(R.id.tv_product_mark, 8);
        sViewsWithIds.put(R.id.tv_product_num, 9);
        sViewsWithIds.put(R.id.tv_product_price, 10);
        sViewsWithIds.put(R.id.tv_product_quan, 11);
        sViewsWithIds.put(R.id.tv_freight, 12);
        sViewsWithIds.put(R.id.et_content, 13);
        sViewsWithIds.put(R.id.tv_content_num, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.btn_go, 16);
    }

    public HomeActivityEditAfterSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are index 0 for the root and 1 through 16 for the IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeActivityEditAfterSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to FrameLayout for the layout field, so the layout's root must stay a
        // FrameLayout; the other casts follow the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // The root is already stored in layout by the superclass, so its tag is cleared through
        // that field.
        this.layout.setTag(null);
        // Stores this binding as the root's tag after the old tag is cleared, so a later lookup on
        // the root finds this object.
        setRootTag(root);
        // By this point the field initializer has set the flag to all ones, and this call leaves
        // it at 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after any invalidateAll, until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every ID, so a caller cannot tell an unknown variable from an accepted
        // one.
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
            // The reset takes the same lock as invalidateAll and hasPendingBindings, so other
            // threads see either the old value or the cleared one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
