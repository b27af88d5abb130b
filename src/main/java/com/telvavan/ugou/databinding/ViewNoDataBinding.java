/*
 * Exposes the no-data overlay's retry TextView for callers to wire up; no data or variables flow
 * through it. bind() verifies the view's layout marker tag and otherwise throws. The constructor
 * resolves the root and btn_retry, clears the root's tag and marks the binding dirty, and
 * executeBindings only resets the flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The newfragmentwork no-data overlay with its retry button.
 */
public class ViewNoDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_retry, 1);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView btnRetry;
    /**
     * -1 sets every bit until invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewNoDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and btn_retry at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the marker tag is cleared, calling bind() again on this view throws.
        this.mboundView0.setTag(null);
        this.btnRetry = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending from construction until the first executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ViewNoDataBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoDataBinding(bindingComponent, view);
    }
}
