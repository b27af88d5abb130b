/*
 * Wraps a layout whose root view is a pull-to-refresh expandable income list, exposing it as
 * incomeList. There are no variables or observed fields, so a rebind only clears the single dirty
 * flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;

public class TotalIncomeNewBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds;
    static {
        // No id map is needed because the only mapped view is the root, found by its tag.
        sViewsWithIds = null;
    }
    // views
    public final PullToRefreshExpandableListView incomeList;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TotalIncomeNewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // One view is mapped, and index 0 is the list itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.incomeList = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[0];
        this.incomeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks the full invalidation.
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
        // All variable ids are rejected because none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the entire rebind, leaving hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    public static TotalIncomeNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws a
        // RuntimeException.
        if (!"layout/fragment_total_income_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TotalIncomeNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
