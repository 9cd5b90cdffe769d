/*
 * Binds a layout whose root is a FrameLayout and that has twenty-one named views. The constructor
 * has mapBindings collect twenty-two slots in one pass over the tree. It then casts each slot to
 * the type the parent constructor expects and passes it on in the parent's field order. The layout
 * has no variables or observable fields, so the binding keeps only a dirty flag. invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvatro.xitaotao.module.home.R;

public class HomeActivityProductDetailBindingImpl extends HomeActivityProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 follow the order of the ids listed here, and slot 0 is kept for the root.
        // The largest slot is 21, so the array passed to mapBindings below has length 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_banner, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.tv_banner, 3);
        sViewsWithIds.put(R.id.rl_mid_bg, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_old_price, 6);
        sViewsWithIds.put(R.id.tv_quan, 7);
        sViewsWithIds.put(R.id.tv_timer, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_mall_total, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        sViewsWithIds.put(R.id.ll_restrictions, 12);
        sViewsWithIds.put(R.id.tv_restrictions_hint, 13);
        sViewsWithIds.put(R.id.tv_restrictions, 14);
        sViewsWithIds.put(R.id.rl_select, 15);
        sViewsWithIds.put(R.id.tv_specs_hint, 16);
        sViewsWithIds.put(R.id.tv_specs, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.rl_bottom, 19);
        sViewsWithIds.put(R.id.ll_phone, 20);
        sViewsWithIds.put(R.id.btn_buy_detail, 21);
    }
    // views
    @NonNull
    private final FrameLayout rootView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeActivityProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the highest slot, 21, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HomeActivityProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's next parameter. For example, banner is the
        // first parameter and reads slot 2, while btnBuyDetail is second and reads slot 21
        // (btn_buy_detail). A cast throws ClassCastException if the view at that id has another
        // class.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is cast to FrameLayout, unlike the RelativeLayout roots of the neighbouring
        // bindings.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag attaches this binding to the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, and this call reduces it to 0x1 before scheduling
        // the first rebind.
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
            // Any bit set counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted, and the value is not kept anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
