/*
 * Exposes the loading layer's root and its three id'd views as public fields, so callers can show,
 * hide or animate them directly; nothing is bound from data. bind() checks the layout marker tag
 * first. The constructor maps the four slots once, clears the root's tag and marks the binding
 * dirty, and the scheduled rebind only resets that flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The loading layer of the newfragmentwork base (view_base): a spacer as tall as the title, then the
 * background with the loading animation.
 */
public class ViewLoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.just_status_id, 1);
        sViewsWithIds.put(R.id.loading_background, 2);
        sViewsWithIds.put(R.id.loading_image, 3);
    }

    public final android.widget.LinearLayout loadingView;
    /**
     * Typed as a plain View because the code needs no subtype for this slot.
     */
    public final android.view.View justStatusId;
    public final android.widget.FrameLayout loadingBackground;
    public final android.widget.ImageView loadingImage;
    private long mDirtyFlags = -1;

    public ViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, then just_status_id, loading_background and loading_image in the
        // order of sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingView = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that bind() checks, so the same view cannot
        // be bound twice.
        this.loadingView.setTag(null);
        this.justStatusId = (android.view.View) bindings[1];
        this.loadingBackground = (android.widget.FrameLayout) bindings[2];
        this.loadingImage = (android.widget.ImageView) bindings[3];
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
            // True until the first executeBindings after the latest invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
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

    public static ViewLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLoadingBinding(bindingComponent, view);
    }
}
