/*
 * Concrete binding for home_activity_order_edit_zhuan. A static table maps 31 view ids to slots 1
 * to 31, mapBindings fills a 32-element array from the inflated tree, and the private constructor
 * casts each slot into the parent's typed fields, with slot 0 holding the root FrameLayout. The
 * layout declares no variables or observed fields, so the dirty-flag methods only track whether a
 * rebind is pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears
 * it without writing any view.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityOrderEditZhuanBindingImpl extends HomeActivityOrderEditZhuanBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must stay below the 32 passed to mapBindings and must match the bindings[]
     * indices the private constructor reads, so adding a view means changing the table, the count
     * and the casts together.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_order_zhuan_top, 1);
        sViewsWithIds.put(R.id.rl_order_zhuan_top_info, 2);
        sViewsWithIds.put(R.id.iv_order_zhuan_status, 3);
        sViewsWithIds.put(R.id.tv_order_zhuan_status, 4);
        sViewsWithIds.put(R.id.tv_order_zhuan_status_mark, 5);
        sViewsWithIds.put(R.id.et_zhuan_hint, 6);
        sViewsWithIds.put(R.id.et_zhuan, 7);
        sViewsWithIds.put(R.id.et_surplus, 8);
        sViewsWithIds.put(R.id.et_zhuan_read, 9);
        sViewsWithIds.put(R.id.et_mention, 10);
        sViewsWithIds.put(R.id.rl_address, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_phone, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_shop, 17);
        sViewsWithIds.put(R.id.iv_popu_pic, 18);
        sViewsWithIds.put(R.id.tv_popu_title, 19);
        sViewsWithIds.put(R.id.tv_popu_price, 20);
        sViewsWithIds.put(R.id.tv_popu_quan, 21);
        sViewsWithIds.put(R.id.tv_buy_num, 22);
        sViewsWithIds.put(R.id.tv_product_mark, 23);
        sViewsWithIds.put(R.id.tv_product_num, 24);
        sViewsWithIds.put(R.id.tv_product_price, 25);
        sViewsWithIds.put(R.id.tv_product_quan, 26);
        sViewsWithIds.put(R.id.tv_freight, 27);
        sViewsWithIds.put(R.id.tv_order_num, 28);
        sViewsWithIds.put(R.id.tv_order_pay_time, 29);
        sViewsWithIds.put(R.id.tv_order_create_time, 30);
        sViewsWithIds.put(R.id.btn_go, 31);
    }
    /**
     * The root has no id and so no public field; it is kept here only so its tag can be reset.
     */
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityOrderEditZhuanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 is the 31 views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private HomeActivityOrderEditZhuanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. Each cast must match the view's real class in the layout or
        // construction throws. For example, slot 31 (btn_go) goes first because btnGo is first in
        // the parent's parameter list.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried from the inflated layout; setRootTag then stores this
        // binding on the root view so a later lookup on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written and read only under this lock, in hasPendingBindings and
        // executeBindings as well, so a value set on one thread is seen on another. requestRebind
        // runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs; both -1 and 1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every variableId and value, including null.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no object is observed, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written, so all view content comes from code that
            // uses the public fields.
            mDirtyFlags = 0;
        }
    }
}
