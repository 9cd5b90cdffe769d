/*
 * Builds CashoutRecordBinding for a refreshable list layout whose root is a SmartRefreshLayout.
 * mapBindings fills three slots: the root at 0, header_view at 1 and listView at 2. The
 * constructor passes these up as the header, the list and the refresh layout, then tags the root
 * and requests a first bind. The dirty flag follows the same set, clear and read cycle as the
 * other bindings, under the instance lock.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.ListViewForAutoLoad;
import com.altavik.basecommon.widget.RefreshHeadView;

public class RefreshListBinding extends CashoutRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }

    /**
     * -1 sets every bit, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots are the root plus the 2 ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed up is 0, so no observable change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fails at construction if the layout uses another type, for example if listView
        // is not a ListViewForAutoLoad.
        super(bindingComponent, root, 0
                , (RefreshHeadView) bindings[1]
                , (ListViewForAutoLoad) bindings[2]
                , (SmartRefreshLayout) bindings[0]);
        // refreshLayout is inherited, so it can only be read after super returns. This clears the
        // root's lookup tag before setRootTag stores this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
