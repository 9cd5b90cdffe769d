/*
 * Binds the feedback layout, whose root is a NestedScrollView. mapBindings fills five slots, and
 * the root in slot 0 goes to the superclass as scrollView, so this class keeps no separate root
 * field. The other four views come from slots 1 to 4, as listed in sViewsWithIds. No variables
 * exist, so rebinding only toggles the synchronized dirty flag.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public class FeedBackBindingImpl extends FeedBackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.tv_content_num, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    public FeedBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is four ids plus the root, and adding an id to the table means raising this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeedBackBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[1]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
        );
        // scrollView was assigned by the superclass constructor, which has already run, and it is
        // the same object as bindings[0].
        this.scrollView.setTag(null);
        setRootTag(root);
        // After this the flag is 0x1, and hasPendingBindings returns true until executeBindings
        // runs.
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
        // Returning false means no field change ever requests a rebind.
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
