/*
 * Wraps a search-hot list item whose layout is a single TextView, exposed as hotText. The binding
 * has no variables and no observables, so setVariable rejects every id and a rebind only clears
 * the flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemSearchHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are found by id; the root is the only mapped view.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemSearchHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, index 0, holding the root TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.hotText = (TextView) bindings[0];
        // Clears the binding tag on the root once it is captured.
        this.hotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSearchHotBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHotBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit, meaning a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending bits under the lock; with no bound expressions, nothing is
            // written to the TextView.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public final android.widget.TextView hotText;
    private long mDirtyFlags = -1L;
}
