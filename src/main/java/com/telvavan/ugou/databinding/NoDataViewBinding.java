/*
 * Turns an inflated no_data_view layout into a binding that exposes the back button as btnBack and
 * carries no variables. Construction maps the views, marks everything dirty and requests a rebind.
 * executeBindings then only clears the dirty flag, because no view is filled from data. bind
 * builds a binding only for a view whose tag names this layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The page shown when a request brought no data, with a back button.
 */
public class NoDataViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
    }
    // views
    public final android.widget.TextView btnBack;
    private final android.widget.LinearLayout mboundView0;

    public NoDataViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root at slot 0 and btn_back at slot 1, the slot given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnBack = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout binds nothing; hasPendingBindings reports
                // true until the next executeBindings resets the flags to 0.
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
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static NoDataViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/no_data_view_0"; a view from any other layout, or with
        // no tag at all, throws.
        if (!"layout/no_data_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoDataViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
