/*
 * Builds RecommenderBaseBinding from the recommender layout. mapBindings fills six slots: a
 * LinearLayout root at 0, then et_name, tv_hint, et_num, tv_send and btn_save at 1 to 5. The
 * constructor hands the slots up in the base class's order, keeps the root, tags it and requests
 * the first bind. mDirtyFlags is the only state, and the instance lock guards it.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

public class RecommenderBinding extends RecommenderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);

        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.et_num, 3);
        sViewsWithIds.put(R.id.tv_send, 4);

        sViewsWithIds.put(R.id.btn_save, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecommenderBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots are the root plus the 5 ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to data, so running the bindings only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id.
        return true;
    }

    private RecommenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_save from slot 5 goes first as saveButton, and slot 2 (tv_hint) fills the hint
        // parameter.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag records this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

}
