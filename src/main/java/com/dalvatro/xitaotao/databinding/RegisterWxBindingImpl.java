/*
 * Binds the alternate register layout, with its rl_psw and security_logo views, to typed
 * references. Seven view ids map to slots 1 to 7, and mapBindings fills an eight-slot array with
 * the root RelativeLayout in slot 0. The private constructor casts slots 1 to 7 for
 * RegisterWxBinding and keeps slot 0 as rootLayout. A single dirty-flag word, guarded by
 * synchronized(this), is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.R;

public class RegisterWxBindingImpl extends RegisterWxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.security_logo, 2);
        sViewsWithIds.put(R.id.et_login_user, 3);
        sViewsWithIds.put(R.id.rl_psw, 4);
        sViewsWithIds.put(R.id.et_login_password, 5);
        sViewsWithIds.put(R.id.tv_forget, 6);
        sViewsWithIds.put(R.id.login_register, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public RegisterWxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegisterWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RegisterWxBinding's parameter order: slots 3 and 5 fill the two
        // ClearEditText parameters, and slot 7's Button comes before the RelativeLayout from slot
        // 4, with slot 2's ImageView after that.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.altavik.basecommon.widget.ClearEditText) bindings[3]
            , (com.altavik.basecommon.widget.ClearEditText) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag field starts with all bits set; this call replaces that with 1, and only
        // executeBindings brings it to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
