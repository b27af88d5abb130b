/*
 * Binds the fragment_pending_transformation layout, whose only view is a pull-to-refresh
 * expandable list that is also its root. The constructor takes slot 0 from mapBindings as
 * pendingListView. The layout has no variables or observables, so dirtyFlags only ever holds the
 * all-invalid bit 0x1, and executeBindings just clears it. bind checks the layout tag before
 * constructing.
 */
package com.telvavan.ugou.databinding;

public class FragmentPendingTransformationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No view is located by resource id; the single bound view is the root itself.
        viewsWithIds = null;
    }
    /**
     * Also the root view, since it comes from slot 0.
     */
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView pendingListView;
    private long dirtyFlags = -1;

    public FragmentPendingTransformationBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 0 observable slots: this binding observes nothing, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0);
        // Array of 1 entry, holding just the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.pendingListView = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[0];
        // Clears the root's lookup tag before setRootTag stores this binding on it.
        this.pendingListView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single all-invalid bit and schedules a pass; the lock guards the mask against the
     * read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout defines no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is bound to data; the pass only resets the mask so that hasPendingBindings reports
     * false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Wraps an existing view tagged with fragment_pending_transformation; any other tag throws a
     * RuntimeException.
     */
    public static FragmentPendingTransformationBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pending_transformation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPendingTransformationBinding(bindingComponent, view);
    }
}
