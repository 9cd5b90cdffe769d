/*
 * Finds the 44 id'd views and the SmartRefreshLayout root in a view tree and passes all 45, cast
 * to their types, into HomeFragmentHomeBinding. Unlike HomeActivitySearchBindingImpl it keeps no
 * separate root field: the root arrives as bindings[0] and becomes the refresh field. No variables
 * or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one dirty flag under the instance lock.
 */
package com.dalvatro.xitaotao.module.home.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {

    /**
     * There are no included layouts, so mapBindings handles only the ids in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 44 in the table; slot 0 is reserved for the root, which gives the 45
        // passed to mapBindings. If two ids shared a slot number, both would write into one array
        // entry, so a new id needs the next free slot and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.rl_putao_list, 5);
        sViewsWithIds.put(R.id.rl_taotao_list, 6);
        sViewsWithIds.put(R.id.rl_taopi_list, 7);
        sViewsWithIds.put(R.id.rl_soure_list, 8);
        sViewsWithIds.put(R.id.rl_shetao_list, 9);
        sViewsWithIds.put(R.id.ll_putao_show, 10);
        sViewsWithIds.put(R.id.rl_putao_show, 11);
        sViewsWithIds.put(R.id.tv_putao_show_title, 12);
        sViewsWithIds.put(R.id.ll_putao_show_first, 13);
        sViewsWithIds.put(R.id.iv_putao_show_first, 14);
        sViewsWithIds.put(R.id.tv_putao_show_frist, 15);
        sViewsWithIds.put(R.id.ll_putao_show_second, 16);
        sViewsWithIds.put(R.id.iv_putao_show_second, 17);
        sViewsWithIds.put(R.id.tv_putao_show_second, 18);
        sViewsWithIds.put(R.id.ll_soure_show, 19);
        sViewsWithIds.put(R.id.tv_soure_show_title, 20);
        sViewsWithIds.put(R.id.ll_soure_show_first, 21);
        sViewsWithIds.put(R.id.iv_soure_show_first, 22);
        sViewsWithIds.put(R.id.tv_soure_show_frist, 23);
        sViewsWithIds.put(R.id.ll_soure_show_second, 24);
        sViewsWithIds.put(R.id.iv_soure_show_second, 25);
        sViewsWithIds.put(R.id.tv_soure_show_second, 26);
        sViewsWithIds.put(R.id.rl_taopi_show, 27);
        sViewsWithIds.put(R.id.iv_taopi, 28);
        sViewsWithIds.put(R.id.tv_taopi_timer, 29);
        sViewsWithIds.put(R.id.tv_taopi_more, 30);
        sViewsWithIds.put(R.id.banner_taopi, 31);
        sViewsWithIds.put(R.id.iv_ad_frist, 32);
        sViewsWithIds.put(R.id.rl_taotao_show, 33);
        sViewsWithIds.put(R.id.tv_taotao, 34);
        sViewsWithIds.put(R.id.tv_taotao_mark, 35);
        sViewsWithIds.put(R.id.tv_taotao_more, 36);
        sViewsWithIds.put(R.id.banner_taotao, 37);
        sViewsWithIds.put(R.id.iv_ad_second, 38);
        sViewsWithIds.put(R.id.iv_hot, 39);
        sViewsWithIds.put(R.id.show_product, 40);
        sViewsWithIds.put(R.id.iv_ad_three, 41);
        sViewsWithIds.put(R.id.show_product_more, 42);
        sViewsWithIds.put(R.id.progressBar, 43);
        sViewsWithIds.put(R.id.tv_loading, 44);
    }

    public HomeFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 45-entry array; for example R.id.tv_search maps to 3, and
        // bindings[3] is passed as the tvSearch argument, cast to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or a ClassCastException is thrown
        // when the binding is built. R.id.ll_soure_show in slot 19 is cast to RelativeLayout,
        // matching its field, and bindings[0], the root, goes in the refresh position.
        super(bindingComponent, root, 0
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[31]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[37]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4]
            , (com.altavik.basecommon.widget.RefreshHeadView) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[43]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.dalvatro.xitaotao.module.home.widget.HomeProductShowView) bindings[40]
            , (com.dalvatro.xitaotao.module.home.widget.HomeProductShowView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            );
        // refresh is the root, so this clears the root tag that mapBindings read; setRootTag then
        // links this binding to the root view.
        this.refresh.setTag(null);
        setRootTag(root);
        // The dirty-flag field initializer has already run, so this turns its all-ones value into
        // 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bit 0 is the only one used, and it covers the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the all-ones initial value and 0x1
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set; the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (localFieldCount is 0), so
        // nothing can request a rebind through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view properties are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
