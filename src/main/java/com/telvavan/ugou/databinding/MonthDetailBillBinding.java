/*
 * Holds a reference to the pull-to-refresh list that forms the root of the monthly bill detail
 * layout. There are no variables and no observed sources, so a rebind only clears the dirty flag
 * and writes nothing.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.handmark.pulltorefresh.library.expand.PullToRefreshListView;

public class MonthDetailBillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = null;
    public final PullToRefreshListView listView;
    private long mDirtyFlags = -1;

    public MonthDetailBillBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed sources, so onFieldChange is never given a source to handle.
        super(bindingComponent, root, 0);
        // One slot; the root view itself is the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIdIndex);
        this.listView = (PullToRefreshListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        // 0x1 is the only flag this binding uses, and it means a full rebind.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static MonthDetailBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/activity_month_detail_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MonthDetailBillBinding(bindingComponent, view);
    }
}
