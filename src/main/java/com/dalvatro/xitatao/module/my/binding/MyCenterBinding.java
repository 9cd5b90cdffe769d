/*
 * Wraps an inflated my_fragment_my tree. The library collects the root and twelve id'd views into
 * an array, and the private constructor casts them and passes them to MyFragmentBinding, which
 * stores them under its own field names. With nothing to bind, invalidateAll queues a rebind and
 * executeBindings only clears mDirtyFlags. hasPendingBindings reads that flag under the same lock.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.widget.MySettingView;

/**
 * The MyFragmentBinding the mapper creates for my_fragment_my. The layout declares no variables.
 */
public class MyCenterBinding extends MyFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.ll_assets, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.tv_taoticket, 7);
        sViewsWithIds.put(R.id.tv_points, 8);
        sViewsWithIds.put(R.id.msv_order, 9);
        sViewsWithIds.put(R.id.msv_zhuan, 10);
        sViewsWithIds.put(R.id.msv_mention, 11);
        sViewsWithIds.put(R.id.rv_mine, 12);
    }
    // views
    private final LinearLayout mboundView0;

    public MyCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: slot 0 for the root, then the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MyCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MyFragmentBinding's parameter order, not slot order. Slot 2 (iv_avatar)
        // comes first. Slot 11 (msv_mention) arrives as msvMention, which MyFragmentBinding stores
        // as bankSetting. Slot 9 (msv_order) becomes passwordSetting.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (MySettingView) bindings[11]
            , (MySettingView) bindings[9]
            , (MySettingView) bindings[10]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag marks the root as bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, since executeBindings has no per-bit work to pick out.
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
        // Every variableId is accepted, though nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked writes and reads in invalidateAll and
            // hasPendingBindings; a long write outside a lock need not be atomic.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
