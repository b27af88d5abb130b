/*
 * Gives a LinearLayout-rooted layout a binding with no variables, no observed fields and no
 * id-mapped views. Construction finds the root, removes its binding tag and requests a rebind,
 * while executeBindings merely zeroes the dirty mask under the lock.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ItemTaxAgentChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout llRoot;
    /**
     * The initial -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * it with 1.
     */
    private long mDirtyFlags = -1L;

    public ItemTaxAgentChildBinding(DataBindingComponent component, View root) {
        super(component, root, 0);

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
        // The flag is set first and under the lock, so the executeBindings pass that this
        // schedules sees it as pending.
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
     * The tag test is the precondition: a view not inflated from this layout gets a
     * RuntimeException carrying its actual tag.
     */
    public static ItemTaxAgentChildBinding bind(View view, DataBindingComponent component) {
        if ("layout/item_tax_agent_child_0".equals(view.getTag())) {
            return new ItemTaxAgentChildBinding(component, view);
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
