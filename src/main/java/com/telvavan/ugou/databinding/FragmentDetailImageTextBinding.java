/*
 * Wraps a layout whose only view is a WebView at the root, giving callers a typed handle to it. No
 * data is bound: the dirty flags only record whether a first pass is still due, and
 * executeBindings clears them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentDetailImageTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view besides the root needs a lookup by id.
        sViewsWithIds = null;
    }
    public final android.webkit.WebView webView;

    public FragmentDetailImageTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root; with no id map, mapBindings fills only index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (android.webkit.WebView) bindings[0];
        // The WebView is the root, so clearing its tag makes a repeated bind() on it fail the tag
        // check.
        this.webView.setTag(null);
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
            // Nothing else is tracked, so a nonzero flag word is the sole source of a pending
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets the flags so hasPendingBindings turns false; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    public static FragmentDetailImageTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout, or with no tag, by throwing.
        if (!"layout/fragment_detail_image_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailImageTextBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebind all
    flag mapping end*/
}
