/*
 * Binds a LinearLayout holding a NoScrollGridView and pushes a HomeCategoryAdapter into that grid.
 * setAdapter stores the adapter, raises dirty bit 0x1, notifies property id 2 and requests a
 * rebind. executeBindings then takes and clears the bits and calls setAdapter on the grid when 0x1
 * or the full-invalidate bit 0x2 is set. No observable objects are tracked, so these two bits are
 * the whole pending state.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeCategoryLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are found by tag rather than id, so no id table is needed; the grid is slot 1
        // and the root slot 0.
        sViewsWithIds = null;
    }
    // views
    public final com.telvavan.ugou.ui.view.NoScrollGridView gridView;
    // variables
    private com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter adapter;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public HomeCategoryLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.gridView = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[1];
        this.gridView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 2 is the only accepted variable; any other returns false.
        if (2 == variableId) {
            setAdapter((com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2; requestRebind then schedules executeBindings to
        // apply the new adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setAdapter call racing this line raises 0x1 again, so
        // the newer adapter is applied on the next pass.
        com.telvavan.ugou.ui.home.adapter.HomeCategoryAdapter adapter = this.adapter;
        // 0x3 covers both bits. Right after construction only 0x2 is set, so the grid gets the
        // current adapter, which is null if setAdapter was never called. Example: after setAdapter
        // the flags are 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the grid updates.
        if ((dirtyFlags & 0x3L) != 0) {
            this.gridView.setAdapter(adapter);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HomeCategoryLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or belongs to another layout.
        if (!"layout/home_category_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeCategoryLayoutBinding(bindingComponent, view);
    }
}
