/*
 * Binds an inflated scrolling login layout to typed view references. Fourteen view ids map to
 * slots 1 to 14, mapBindings fills a fifteen-slot array with the root in slot 0, and the private
 * constructor casts every slot and passes it to LoginScrollBaseBinding. Pending work is tracked by
 * one dirty-flag word guarded by synchronized(this). invalidateAll marks it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, as the class holds no variables or
 * observed fields to apply.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.R;

public class LoginScrollBindingImpl extends LoginScrollBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The private constructor indexes the array by these slot numbers. If a number changes without
     * the matching cast, the wrong view type lands in that slot and the cast throws
     * ClassCastException.
     */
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
        sViewsWithIds.put(R.id.tv_forget, 12);
        sViewsWithIds.put(R.id.v_login_divider_line_password, 13);
        sViewsWithIds.put(R.id.btn_login, 14);
    }

    public LoginScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LoginScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the Button from slot 14
        // comes first and the root MyScrollView from slot 0 is eleventh.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.altavik.basecommon.widget.MyScrollView) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            );
        // scrollView is inherited; its plain tag is cleared once mapBindings has found the views,
        // and setRootTag then links root back to this binding.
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
