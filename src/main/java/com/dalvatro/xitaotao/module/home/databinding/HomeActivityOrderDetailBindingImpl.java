/*
 * Concrete binding for the order detail layout. A static table maps each view id to a slot index,
 * and the public constructor has mapBindings walk the view tree once to fill a 78-slot array. The
 * private constructor then casts each slot to its widget type and hands the views to the base
 * constructor in its parameter order. No variables or observable fields are bound, so setVariable,
 * onFieldChange and executeBindings touch no views. The only mutable state is mDirtyFlags, read
 * and written under synchronized(this): invalidateAll sets it and executeBindings clears it.
 * Construction ends with invalidateAll, so one rebind is requested even though nothing is bound.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityOrderDetailBindingImpl extends HomeActivityOrderDetailBinding {

    /**
     * Null tells mapBindings there are no included layouts with their own bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slot 0 is absent because it holds the
        // root FrameLayout, so the slots run from 0 to 77, which gives the count of 78 passed to
        // mapBindings. For example, R.id.rl_order_top maps to 1, mapBindings stores that view in
        // bindings[1], and bindings[1] is the argument cast to RelativeLayout for rlOrderTop. A
        // new view would need index 78 here and a count of 79, or the array would be too small for
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_top, 1);
        sViewsWithIds.put(R.id.iv_order_status, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_order_status_mark, 4);
        sViewsWithIds.put(R.id.rl_order_zhuan_top, 5);
        sViewsWithIds.put(R.id.rl_order_zhuan_top_info, 6);
        sViewsWithIds.put(R.id.iv_order_zhuan_status, 7);
        sViewsWithIds.put(R.id.tv_order_zhuan_status, 8);
        sViewsWithIds.put(R.id.tv_order_zhuan_status_mark, 9);
        sViewsWithIds.put(R.id.tv_read_zhuan_hint, 10);
        sViewsWithIds.put(R.id.tv_read_zhuan, 11);
        sViewsWithIds.put(R.id.tv_read_mention_hint, 12);
        sViewsWithIds.put(R.id.tv_read_mention, 13);
        sViewsWithIds.put(R.id.tv_read_surplus_hint, 14);
        sViewsWithIds.put(R.id.tv_read_surplus, 15);
        sViewsWithIds.put(R.id.rl_order_zhuan_finish_info, 16);
        sViewsWithIds.put(R.id.tv_order_zhuan_totle_price, 17);
        sViewsWithIds.put(R.id.tv_order_zhuan_total_quan, 18);
        sViewsWithIds.put(R.id.rl_order_mention_top, 19);
        sViewsWithIds.put(R.id.iv_order_mention_status, 20);
        sViewsWithIds.put(R.id.tv_order_mention_status, 21);
        sViewsWithIds.put(R.id.tv_order_status_mention_mark, 22);
        sViewsWithIds.put(R.id.rl_address, 23);
        sViewsWithIds.put(R.id.tv_name, 24);
        sViewsWithIds.put(R.id.tv_phone, 25);
        sViewsWithIds.put(R.id.tv_hint, 26);
        sViewsWithIds.put(R.id.iv_arrow, 27);
        sViewsWithIds.put(R.id.tv_address, 28);
        sViewsWithIds.put(R.id.tv_shop, 29);
        sViewsWithIds.put(R.id.iv_popu_pic, 30);
        sViewsWithIds.put(R.id.tv_popu_title, 31);
        sViewsWithIds.put(R.id.tv_popu_price, 32);
        sViewsWithIds.put(R.id.tv_popu_quan, 33);
        sViewsWithIds.put(R.id.tv_buy_num, 34);
        sViewsWithIds.put(R.id.tv_product_mark, 35);
        sViewsWithIds.put(R.id.tv_product_num, 36);
        sViewsWithIds.put(R.id.tv_product_price, 37);
        sViewsWithIds.put(R.id.tv_product_quan, 38);
        sViewsWithIds.put(R.id.tv_freight, 39);
        sViewsWithIds.put(R.id.ll_pay_type, 40);
        sViewsWithIds.put(R.id.rl_pay_balance, 41);
        sViewsWithIds.put(R.id.iv_check_balance, 42);
        sViewsWithIds.put(R.id.tv_pay_price, 43);
        sViewsWithIds.put(R.id.rl_pay_weixin, 44);
        sViewsWithIds.put(R.id.iv_check_weixin, 45);
        sViewsWithIds.put(R.id.rl_pay_ali, 46);
        sViewsWithIds.put(R.id.iv_check_ali, 47);
        sViewsWithIds.put(R.id.rl_pay_huanxun, 48);
        sViewsWithIds.put(R.id.iv_check_huanxun, 49);
        sViewsWithIds.put(R.id.tv_order_num, 50);
        sViewsWithIds.put(R.id.tv_order_pay_time, 51);
        sViewsWithIds.put(R.id.tv_order_create_time, 52);
        sViewsWithIds.put(R.id.rl_nopay, 53);
        sViewsWithIds.put(R.id.btn_nopay_go, 54);
        sViewsWithIds.put(R.id.btn_nopay_cancle, 55);
        sViewsWithIds.put(R.id.ll_order_info, 56);
        sViewsWithIds.put(R.id.tv_order_price, 57);
        sViewsWithIds.put(R.id.tv_order_quan, 58);
        sViewsWithIds.put(R.id.rl_pay_no_shipped, 59);
        sViewsWithIds.put(R.id.btn_pay_no_shipped, 60);
        sViewsWithIds.put(R.id.rl_pay_shipped, 61);
        sViewsWithIds.put(R.id.btn_pay_shipped_ok, 62);
        sViewsWithIds.put(R.id.btn_pay_shipped_logistics, 63);
        sViewsWithIds.put(R.id.rl_order_finish, 64);
        sViewsWithIds.put(R.id.btn_order_finish_logistics, 65);
        sViewsWithIds.put(R.id.btn_order_finish_change, 66);
        sViewsWithIds.put(R.id.btn_order_finish_rReturn, 67);
        sViewsWithIds.put(R.id.rl_order_zhuan_read, 68);
        sViewsWithIds.put(R.id.btn_order_zhuan_read_go, 69);
        sViewsWithIds.put(R.id.btn_order_zhuan_read_cancle, 70);
        sViewsWithIds.put(R.id.btn_order_zhuan_read_mention, 71);
        sViewsWithIds.put(R.id.rl_order_mention_shipped, 72);
        sViewsWithIds.put(R.id.btn_order_mention_shipped_ok, 73);
        sViewsWithIds.put(R.id.btn_order_mention_shipped_logistics, 74);
        sViewsWithIds.put(R.id.rl_order_mention_receive, 75);
        sViewsWithIds.put(R.id.btn_order_mention_receive_change, 76);
        sViewsWithIds.put(R.id.btn_order_mention_receive_change_logistics, 77);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings visits the tree under root and places each view whose id appears in
     * sViewsWithIds at its slot, with the root itself at slot 0.
     */
    public HomeActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields, so the base class registers no observables. Each cast fails with
     * ClassCastException if the layout's widget type for that id differs from the type cast here.
     */
    private HomeActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers. For example, the
        // first argument is bindings[55], which the table assigns to btn_nopay_cancle, matching
        // the first view parameter btnNopayCancle.
        super(bindingComponent, root, 0
            , (com.coorchice.library.SuperTextView) bindings[55]
            , (com.coorchice.library.SuperTextView) bindings[54]
            , (com.coorchice.library.SuperTextView) bindings[66]
            , (com.coorchice.library.SuperTextView) bindings[65]
            , (com.coorchice.library.SuperTextView) bindings[67]
            , (com.coorchice.library.SuperTextView) bindings[76]
            , (com.coorchice.library.SuperTextView) bindings[77]
            , (com.coorchice.library.SuperTextView) bindings[74]
            , (com.coorchice.library.SuperTextView) bindings[73]
            , (com.coorchice.library.SuperTextView) bindings[70]
            , (com.coorchice.library.SuperTextView) bindings[69]
            , (com.coorchice.library.SuperTextView) bindings[71]
            , (com.coorchice.library.SuperTextView) bindings[60]
            , (com.coorchice.library.SuperTextView) bindings[63]
            , (com.coorchice.library.SuperTextView) bindings[62]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            );
        // Slot 0 is the layout root, which must be a FrameLayout. Its tag is cleared because
        // mapBindings has already used it to recognise the layout, and setRootTag then records
        // this binding on the root so it can be found from the view later.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only dirty bit this binding uses, while holding the lock. requestRebind is
     * called after the lock is released, so scheduling the rebind never holds this object's
     * monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. Right after construction the flags equal 1, so this
     * returns true until executeBindings has run.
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
     * Stores nothing: it accepts any variable id and value and reports true without changing any
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No binding expressions exist, so the pass only clears the dirty flags under the lock. After
     * it runs, hasPendingBindings returns false.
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
