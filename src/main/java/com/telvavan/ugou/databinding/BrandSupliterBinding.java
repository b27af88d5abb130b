/*
 * Wraps the fragment_brand_supliter layout, whose root is a ListView exposed as listView, and
 * binds no variables or observables. The constructor finds the view, bind checks the root's layout
 * tag first, and executeBindings only clears the dirty flags because nothing depends on them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

public class BrandSupliterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public final ListView listView;

    public BrandSupliterBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no registration exists and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // One slot, holding the root ListView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds);
        this.listView = (ListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an already inflated layout after checking its layout tag
    public static BrandSupliterBinding bind(View view, DataBindingComponent component) {
        if (!"layout/fragment_brand_supliter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandSupliterBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; hasPendingBindings stays true until one executeBindings pass
            // clears it.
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
        // The layout declares no variables, so every id is rejected.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
