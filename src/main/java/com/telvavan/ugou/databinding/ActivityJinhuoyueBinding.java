/*
 * Wraps a layout whose root is a pull-to-refresh expandable list and exposes it as
 * expandableListView. There are no variables, so a binding pass only clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ActivityJinhuoyueBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView expandableListView;
    private long mDirtyFlags = -1L;

    public ActivityJinhuoyueBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // Fills a 1-entry array whose index 0 is the root, which is the list view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.expandableListView = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[0];
        this.expandableListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass, which executeBindings clears with
                // nothing to apply.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every variable id is rejected, so this always returns false.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings report false until invalidateAll is
            // called again.
            mDirtyFlags = 0;
        }
    }
    public static com.telvavan.ugou.databinding.ActivityJinhuoyueBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_jinhuoyue_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityJinhuoyueBinding(bindingComponent, view);
    }
}
