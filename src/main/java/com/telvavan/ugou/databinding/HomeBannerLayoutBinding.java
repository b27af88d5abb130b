/*
 * Binds a RelativeLayout root holding a PagerIndicator and an ImageView, both found by id, plus a
 * HomeViewModel variable that no view reads. The constructor maps three slots, and setVariable
 * accepts a single variable id. onFieldChange raises 0x1 for view model field id 0, and
 * invalidateAll raises 0x2. executeBindings only clears these bits, so after one pass
 * hasPendingBindings returns false.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class HomeBannerLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 holds the indicator, index 2 the image and index 0 the root, which is why the
        // array size is 3.
        sViewsWithIds.put(R.id.custom_indicator, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }
    // views
    public final com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator customIndicator;
    public final android.widget.ImageView ivImage;
    // variables
    private com.telvavan.ugou.viewModel.HomeViewModel viewModel;
    private long mDirtyFlags = -1L;
    /**
     * Unlike the root in some bindings, this one is public, so callers can reach the
     * RelativeLayout directly.
     */
    public final android.widget.RelativeLayout rootLayout;

    public HomeBannerLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, is reserved, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.customIndicator = (com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's marker tag is cleared; the indicator and image views are left as
        // mapBindings returned them.
        this.rootLayout.setTag(null);
        this.ivImage = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the full-invalidate
                // bit 0x2; executeBindings clears it either way.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 70 returns false, so the caller can tell this layout lacks that
        // variable.
        if (70 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a flag raised on another thread during
            // the pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((com.telvavan.ugou.viewModel.HomeViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.HomeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and asks for a rebind by returning true; other field ids are
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static HomeBannerLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws before the cast to
        // RelativeLayout could fail.
        if (!"layout/home_banner_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerLayoutBinding(bindingComponent, view);
    }
}
