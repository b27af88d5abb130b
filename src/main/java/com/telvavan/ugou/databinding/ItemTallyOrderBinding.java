/*
 * Binds a layout whose root is a LinearLayout and which declares no variables and no view ids. The
 * constructor finds the root, clears its binding tag and marks everything dirty. Each later
 * executeBindings pass only resets the dirty mask, so no view is ever written here.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemTallyOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemTallyOrderBinding(DataBindingComponent component, View root) {
        super(component, root, 0);

        // One slot is enough, because index 0 holds the root, the only view this binding tracks.
        Object[] bindings = mapBindings(component, root, 1, sIncludes, sViewsWithIds);
        llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only a view carrying this layout's tag. Any other view, including one whose tag is
     * null, makes this throw a RuntimeException that names the tag it found.
     */
    public static ItemTallyOrderBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_tally_order_0".equals(view.getTag())) {
            return new ItemTallyOrderBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
