/*
 * Wraps a search hot-words list item: a LinearLayout root and one TextView found by id, exposed as
 * hotWordsText for callers to fill. No variables or observables exist, so setVariable always
 * returns false and executeBindings only clears the dirty flags. The root container stays private
 * to the binding.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ItemSearchHotWordsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The TextView is located by id and placed in slot 1, after the tagged root in slot 0.
        sViewsWithIds.put(R.id.search_hot_words_tv, 1);
    }

    public ItemSearchHotWordsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root plus the id-mapped TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared; the TextView keeps
        // whatever tag it has.
        this.container.setTag(null);
        this.hotWordsText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSearchHotWordsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_search_hot_words_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHotWordsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single full-refresh bit, as there are no observables.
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
        // The layout declares no variables, so no id is handled.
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
            // The snapshot is taken and cleared under the lock, and no view is updated afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    private final android.widget.LinearLayout container;
    public final android.widget.TextView hotWordsText;
    private long mDirtyFlags = -1L;
}
