/*
 * Holds the delete button of an address row's swipe menu and binds no data. It takes no variables
 * and observes nothing. Its executeBindings only clears the dirty bits, so the layout keeps its
 * inflated content and callers must attach click handling through the public delete view.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ItemAddressMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The delete view is found by id and placed in slot 1. The root in slot 0 is found through
        // its layout tag.
        sViewsWithIds.put(R.id.btDelete, 1);
    }
    // views
    public final android.widget.TextView delete;
    private final android.widget.LinearLayout root;

    public ItemAddressMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares zero observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.delete = (android.widget.TextView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is rejected, so setting any variable through the generic path
            // reports false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the only effect, and afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
