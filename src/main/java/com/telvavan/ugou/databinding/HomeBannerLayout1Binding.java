/*
 * Binds a layout whose root view is itself a Carousel, exposed as a field, and keeps a
 * HomeViewModel variable that is stored but never written to the carousel. Observable slot 0 is
 * dispatched to onChangeViewModel, which raises bit 0x1 for field id 0. invalidateAll raises 0x2,
 * and executeBindings clears both under the object lock.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeBannerLayout1Binding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No child views carry ids, so the root at index 0 is the only entry in the one-element
        // array built below.
        sViewsWithIds = null;
    }
    // views
    public final com.telvavan.ugou.ui.view.Carousel carousel;
    // variables
    private com.telvavan.ugou.viewModel.HomeViewModel viewModel;
    private long mDirtyFlags = -1L;

    public HomeBannerLayout1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.carousel = (com.telvavan.ugou.ui.view.Carousel) bindings[0];
        // Clears the layout marker tag from the carousel, which is also the root view checked in
        // bind.
        this.carousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from 0x1, which marks a view model
                // field change.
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
        // Only id 70 is accepted; any other id returns false and leaves the view model unchanged.
        if (70 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without raising a dirty bit or registering it in slot 0.
     */
    public void setViewModel(com.telvavan.ugou.viewModel.HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
            // Field id 0 ORs in 0x1 and returns true; every other field id returns false and
            // nothing is flagged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static HomeBannerLayout1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or belongs to another layout, before it is cast
        // to Carousel.
        if (!"layout/home_banner_layout1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerLayout1Binding(bindingComponent, view);
    }
}
