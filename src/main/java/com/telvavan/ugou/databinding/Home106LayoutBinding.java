/*
 * Exposes the five image views of a 106 frame as public fields. Filling them is left to callers,
 * because the binding defines no variables and executeBindings sets no view. The constructor maps
 * a six-slot array (root plus five items at slots 1 to 5) and calls invalidateAll, whose flag 0x1
 * the first executeBindings clears. bind verifies that the root tag names home_106_layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds home_106_layout: the five image windows of a 106 frame.
 */
public class Home106LayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order here matches the field casts in the constructor; changing one requires
        // changing the other.
        sViewsWithIds.put(R.id.home_106_item01, 1);
        sViewsWithIds.put(R.id.home_106_item02, 2);
        sViewsWithIds.put(R.id.home_106_item03, 3);
        sViewsWithIds.put(R.id.home_106_item04, 4);
        sViewsWithIds.put(R.id.home_106_item05, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView home106Item01;
    public final android.widget.ImageView home106Item02;
    public final android.widget.ImageView home106Item03;
    public final android.widget.ImageView home106Item04;
    public final android.widget.ImageView home106Item05;
    // variables
    private long mDirtyFlags = -1L;

    public Home106LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the five images.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout-name tag from the root before setRootTag links it to this binding.
        this.mboundView0.setTag(null);
        this.home106Item01 = (android.widget.ImageView) bindings[1];
        this.home106Item02 = (android.widget.ImageView) bindings[2];
        this.home106Item03 = (android.widget.ImageView) bindings[3];
        this.home106Item04 = (android.widget.ImageView) bindings[4];
        this.home106Item05 = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag, meaning everything needs binding.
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
        // The switch has no cases, so every id falls through to false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is all this pass does; no view value depends on
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static Home106LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong tag throws before any cast of the six slots.
        if (!"layout/home_106_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home106LayoutBinding(bindingComponent, view);
    }
}
