/*
 * Binds second_leve_title_view, whose only exposed view is a TitleView in the titleView field. The
 * layout has no variables: the switch in setVariable has no cases, so every id returns false, and
 * executeBindings merely clears the dirty flag set by invalidateAll.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds second_leve_title_view: the section title row of a column list.
 */
public class SecondLevelTitleViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.telvavan.ugou.ui.view.time.TitleView titleView;
    // variables
    private long mDirtyFlags = -1L;

    public SecondLevelTitleViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the view with id title_view at 1; the cast
        // fails if that view is not a TitleView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (com.telvavan.ugou.ui.view.time.TitleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since no variable exists; the flag stays set until
            // executeBindings runs.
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is what makes hasPendingBindings return false
            // after the pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SecondLevelTitleViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/second_leve_title_view_0" passes; any other tag, or null,
        // throws RuntimeException.
        if (!"layout/second_leve_title_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecondLevelTitleViewBinding(bindingComponent, view);
    }
}
