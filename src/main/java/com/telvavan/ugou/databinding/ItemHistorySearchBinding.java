/*
 * Locates the root, search-text and delete-image views of one search-history row and exposes the
 * last two for screen code to fill and wire up. It binds no values. The two child views are found
 * through their ids in sViewsWithIds and the root through its tag. invalidateAll sets the single
 * dirty bit, and executeBindings only clears it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds no values. It only exposes the views of item_history_search for direct use.
 */
public class ItemHistorySearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot in the bindings array: the text view goes to slot 1 and the
        // delete image to slot 2. This must agree with the casts and with the array size of 3.
        sViewsWithIds.put(R.id.tv_search_history, 1);
        sViewsWithIds.put(R.id.iv_delete_history, 2);
    }

    private long mDirtyFlags = -1L;

    public final android.widget.TextView searchText;
    public final android.widget.ImageView deleteButton;
    private final android.widget.LinearLayout rootLayout;

    public ItemHistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.searchText = (android.widget.TextView) bindings[1];
        this.deleteButton = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two id-found views are left as they are.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; it just keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }

    public static ItemHistorySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's, including a null tag, throws a RuntimeException.
        if (!"layout/item_history_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHistorySearchBinding(bindingComponent, view);
    }
}
