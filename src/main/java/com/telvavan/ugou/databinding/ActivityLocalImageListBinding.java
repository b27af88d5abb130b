/*
 * Binds a layout made of a root LinearLayout and a ListView found by id, exposing the list as
 * imageListView. No variables exist, so a binding pass only clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityLocalImageListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The list has an id but no bound attribute, so it takes slot 1.
        sViewsWithIds.put(R.id.imageListView, 1);
    }
    // views
    public final android.widget.ListView imageListView;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityLocalImageListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        // Fills 2 entries: the root at index 0 and the list at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageListView = (android.widget.ListView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass, which executeBindings clears with
                // nothing to apply.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every variable id is rejected, so this always returns false.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    public static com.telvavan.ugou.databinding.ActivityLocalImageListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the tag it found, unless the root carries this layout's
        // tag.
        if (!"layout/activity_local_iamge_list_layout_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityLocalImageListBinding(bindingComponent, view);
    }
}
