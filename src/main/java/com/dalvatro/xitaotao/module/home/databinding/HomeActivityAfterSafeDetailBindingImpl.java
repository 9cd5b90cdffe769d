/*
 * Concrete binding for home_activity_after_safe_detail with no variables and no code that updates
 * views. The constructor runs mapBindings once. mapBindings uses sViewsWithIds to place each of
 * the thirty id-bearing views in its own slot and puts the root FrameLayout in slot 0. The slots
 * are then cast to their view types and passed to the parent's final fields. mDirtyFlags, read and
 * written under the instance lock, tracks whether a rebind is pending. invalidateAll sets the flag
 * and requests a rebind, and executeBindings resets it to zero.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityAfterSafeDetailBindingImpl extends HomeActivityAfterSafeDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 30: rl_order_top gets 1 and btn_go gets 30. Slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_top, 1);
        sViewsWithIds.put(R.id.iv_order_status, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_order_status_mark, 4);
        sViewsWithIds.put(R.id.rl_address, 5);
        sViewsWithIds.put(R.id.tv_address_hint, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_hint, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_shop, 12);
        sViewsWithIds.put(R.id.iv_popu_pic, 13);
        sViewsWithIds.put(R.id.tv_popu_title, 14);
        sViewsWithIds.put(R.id.tv_popu_price, 15);
        sViewsWithIds.put(R.id.tv_popu_quan, 16);
        sViewsWithIds.put(R.id.tv_buy_num, 17);
        sViewsWithIds.put(R.id.tv_product_mark, 18);
        sViewsWithIds.put(R.id.tv_product_num, 19);
        sViewsWithIds.put(R.id.tv_product_price, 20);
        sViewsWithIds.put(R.id.tv_product_quan, 21);
        sViewsWithIds.put(R.id.tv_freight, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.tv_order_num, 24);
        sViewsWithIds.put(R.id.tv_order_pay_time, 25);
        sViewsWithIds.put(R.id.tv_order_create_time, 26);
        sViewsWithIds.put(R.id.rl_bottom, 27);
        sViewsWithIds.put(R.id.ll_phone, 28);
        sViewsWithIds.put(R.id.btn_diss, 29);
        sViewsWithIds.put(R.id.btn_go, 30);
    }

    private final FrameLayout mboundView0;

    public HomeActivityAfterSafeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 31 is the thirty ids in sViewsWithIds plus slot 0 for the root. With a
        // smaller count, slot 30 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private HomeActivityAfterSafeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. btnDiss reads slot 29 and
        // btnGo reads slot 30, matching the ids btn_diss and btn_go. If a slot holds a view of
        // another type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (SuperTextView) bindings[29]
            , (SuperTextView) bindings[30]
            , (ImageView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[28]
            , (RecyclerView) bindings[23]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            );

        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view so
        // that it can be looked up from that view later.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // mDirtyFlags' all-ones initializer has already run by now, so this call sets the flag to
        // 1 and schedules the first rebind.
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
            // The check is under the instance lock, so a reader on another thread sees the value
            // last written by invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing; this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false. The local field count given to the parent is 0, so no observable
        // field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only step a rebind performs here: it marks the binding clean without
            // touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
