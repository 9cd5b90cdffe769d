/*
 * Binds an inflated login layout, including the btn_weixin and tv_weixin_hint views, to typed
 * references. Eighteen view ids map to slots 1 to 18, mapBindings fills a nineteen-slot array with
 * the root in slot 0, and the private constructor casts each slot into the order LoginBinding
 * expects. One dirty-flag word, guarded by synchronized(this), is the only mutable state.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it without writing to any view.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.R;

public class LoginWeixinBindingImpl extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_register, 2);
        sViewsWithIds.put(R.id.iv_go_register, 3);
        sViewsWithIds.put(R.id.ll_login_root, 4);
        sViewsWithIds.put(R.id.ll_login_user, 5);
        sViewsWithIds.put(R.id.et_login_user, 6);
        sViewsWithIds.put(R.id.iv_login_clean_user, 7);
        sViewsWithIds.put(R.id.v_login_divider_line_user, 8);
        sViewsWithIds.put(R.id.ll_login_password, 9);
        sViewsWithIds.put(R.id.et_login_password, 10);
        sViewsWithIds.put(R.id.iv_login_clean_password, 11);
        sViewsWithIds.put(R.id.iv_login_show_password, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.tv_forget, 14);
        sViewsWithIds.put(R.id.v_login_divider_line_password, 15);
        sViewsWithIds.put(R.id.btn_login, 16);
        sViewsWithIds.put(R.id.tv_weixin_hint, 17);
        sViewsWithIds.put(R.id.btn_weixin, 18);
    }

    public LoginWeixinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is slot 0 for the root plus the 18 ids above; the highest id slot, 18, must stay
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginWeixinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is LoginBinding's parameter order, not slot order: slot 16's Button leads, slot 18
        // (btn_weixin) is passed second as an ImageView, and the root MyScrollView from slot 0 is
        // fourteenth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.altavik.basecommon.widget.MyScrollView) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            );
        // Clears the inherited scrollView's plain tag after mapBindings has used it; setRootTag
        // then links root to this binding.
        this.scrollView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variableId as set and stores nothing, since this class declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no object is observed and no field
        // change can trigger a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
