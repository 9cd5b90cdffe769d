/*
 * Builds the binding for the activity_register_wx layout by finding its 22 views once and passing
 * them to ActivityRegisterWxBinding. mapBindings fills a 22-slot array from the root, placing each
 * id in the slot given by sViewsWithIds. The private constructor casts the slots into the parent's
 * parameter order. With no variables or observed fields, a rebind only resets the dirty flags.
 */
package com.dalvatro.xitaotao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitaotao.R;
import com.altavik.basecommon.widget.MyScrollView;

public class ActivityRegisterWxBindingImpl extends ActivityRegisterWxBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 21 to view ids; slot 0 is taken by the root scroll view, which is why 22
     * is passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set means pending from construction; invalidateAll narrows it to 1, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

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
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.ll_agree_check, 16);
        sViewsWithIds.put(R.id.iv_check, 17);
        sViewsWithIds.put(R.id.tv_rule_base, 18);
        sViewsWithIds.put(R.id.tv_rule_work, 19);
        sViewsWithIds.put(R.id.tv_rule_privacy, 20);
        sViewsWithIds.put(R.id.tv_rule_dispute, 21);
    }


    public ActivityRegisterWxBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, R.id.et_login_password is in
        // slot 10 and becomes passwordEdit, and R.id.iv_back in slot 1 becomes backIcon.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (EditText) bindings[10]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (MyScrollView) bindings[0]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (View) bindings[13]
            , (View) bindings[8]
            );
        // Needs scrollView assigned by super first. The root's own tag is cleared, and setRootTag
        // then records this binding on it before the first rebind is requested.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then asks for a rebind, which later calls
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use, so it sees the latest value from
     * invalidateAll or executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The binding observes no fields, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
