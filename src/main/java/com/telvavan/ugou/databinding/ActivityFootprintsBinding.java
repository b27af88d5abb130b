/*
 * Holds direct references to the edit bar, the select-all checkbox and the delete button of a
 * footprints screen, with no view model and no bound expressions. The dirty-flag methods exist,
 * but executeBindings only clears the flags, so this binding never changes anything in the views.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityFootprintsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three controls to slots 1 to 3. Slot 0 is the root, found through its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_footprints_rl_edit, 1);
        sViewsWithIds.put(R.id.checkbox_selectall, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    // views
    public final android.widget.RelativeLayout editLayout;
    public final android.widget.Button deleteButton;
    public final android.widget.CheckBox selectAllCheckBox;
    private final android.widget.RelativeLayout rootLayout;

    public ActivityFootprintsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editLayout = (android.widget.RelativeLayout) bindings[1];
        this.deleteButton = (android.widget.Button) bindings[3];
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws a RuntimeException when the root does not carry this layout's tag.
     */
    public static ActivityFootprintsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_footprints_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFootprintsBinding(bindingComponent, view);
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

    /**
     * No variables exist, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags is all a pass does, and afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
