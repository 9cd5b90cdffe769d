/*
 * Fills the HomePopuSelectProductInfoBinding fields for a root view of its layout and keeps a
 * single dirty flag that the binding base class consults. The public constructor has mapBindings
 * walk the view tree into a 24-slot array. Slot 0 holds the root LinearLayout and slots 1 to 23
 * hold the views listed in sViewsWithIds. The private constructor casts those slots into the
 * superclass fields, tags the root and calls invalidateAll. The class holds no variables and
 * watches no observable fields, so a rebind only clears mDirtyFlags and changes no view.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomePopuSelectProductInfoBindingImpl extends HomePopuSelectProductInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The values are array indexes, so
        // the count passed to mapBindings must stay above the largest one: here 23 + 1 = 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_popu_close, 2);
        sViewsWithIds.put(R.id.iv_popu_pic, 3);
        sViewsWithIds.put(R.id.tv_popu_title, 4);
        sViewsWithIds.put(R.id.tv_popu_price, 5);
        sViewsWithIds.put(R.id.tv_popu_quan, 6);
        sViewsWithIds.put(R.id.tv_popu_mall, 7);
        sViewsWithIds.put(R.id.tv_popu_total, 8);
        sViewsWithIds.put(R.id.tv_all_price, 9);
        sViewsWithIds.put(R.id.tv_all_quan, 10);
        sViewsWithIds.put(R.id.tv_all_soure, 11);
        sViewsWithIds.put(R.id.popu_select_list, 12);
        sViewsWithIds.put(R.id.rl_edit, 13);
        sViewsWithIds.put(R.id.tv_popu_hint, 14);
        sViewsWithIds.put(R.id.tv_popu_buy_num, 15);
        sViewsWithIds.put(R.id.rl_add, 16);
        sViewsWithIds.put(R.id.iv_add, 17);
        sViewsWithIds.put(R.id.et_num, 18);
        sViewsWithIds.put(R.id.rl_reduce, 19);
        sViewsWithIds.put(R.id.iv_reduce, 20);
        sViewsWithIds.put(R.id.rl_bottom, 21);
        sViewsWithIds.put(R.id.ll_phone, 22);
        sViewsWithIds.put(R.id.btn_buy, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomePopuSelectProductInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 24 slots, index 0 for the root and 1 to 23 for the ids above. sIncludes is
        // null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomePopuSelectProductInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in superclass parameter order, not slot order. For example, btnBuy
        // receives bindings[23] and llTop receives bindings[1], matching the entries for
        // R.id.btn_buy and R.id.ll_top above. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the layout root. Its tag is cleared once mapBindings has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the base class can find it again from that view.
        setRootTag(root);
        // The dirty flag field starts with all 64 bits set, and this call replaces them with 0x1.
        // hasPendingBindings then reports true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks the base class to schedule a rebind. With no variables,
     * 0x1 is the only bit this class ever sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so a value
     * written from another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always returns false. With a local field count of 0, no observable field is registered, so
     * no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all a rebind does. After construction the flag goes from 1 to 0 here,
     * and hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
