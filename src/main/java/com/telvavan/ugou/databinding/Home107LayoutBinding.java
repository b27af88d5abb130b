/*
 * Exposes the four image views of a 107 frame as public fields for callers to fill; the binding
 * holds no variables and executeBindings only clears its flag. The constructor maps a five-slot
 * array with the root at slot 0 and the images at slots 1 to 4, then calls invalidateAll. bind
 * refuses any root whose tag does not name home_107_layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds home_107_layout: the four image windows of a 107 frame.
 */
public class Home107LayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of entries, not the id suffixes: item04 lands in slot 3 and
        // item05 in slot 4, matching the casts in the constructor.
        sViewsWithIds.put(R.id.home_107_item01, 1);
        sViewsWithIds.put(R.id.home_107_item02, 2);
        sViewsWithIds.put(R.id.home_107_item04, 3);
        sViewsWithIds.put(R.id.home_107_item05, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView home107Item01;
    public final android.widget.ImageView home107Item02;
    public final android.widget.ImageView home107Item04;
    public final android.widget.ImageView home107Item05;
    // variables
    private long mDirtyFlags = -1L;

    public Home107LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and the four images.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.home107Item01 = (android.widget.ImageView) bindings[1];
        this.home107Item02 = (android.widget.ImageView) bindings[2];
        // Slot 3 holds item04, as mapped in sViewsWithIds; there is no item03 here.
        this.home107Item04 = (android.widget.ImageView) bindings[3];
        this.home107Item05 = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one bit, so assigning it marks the whole layout for rebinding.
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
        // The switch has no cases, so every variable id is refused.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flag reset happens; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static Home107LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check keeps views from other layouts out of the constructor's casts.
        if (!"layout/home_107_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home107LayoutBinding(bindingComponent, view);
    }
}
