/*
 * Holds a FrameLayout container reference for the favorite screen and accepts an ActivityViewModel
 * as variable 139. setViewModel only stores the model: it registers nothing and requests no
 * rebind. executeBindings writes no views, so the container's contents are handled by code using
 * the public field. One observable slot is reserved, and a whole-object change on it sets dirty
 * bit 1.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.ActivityViewModel;

public class ActivityFavoriteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private ActivityViewModel mViewModel;

    static {
        // The container takes slot 1 by id; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.activity_favorite_container, 1);
    }

    public ActivityFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which onFieldChange passes to onChangeViewModel.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_favorite_0".equals(view.getTag())) {
            return new ActivityFavoriteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation flag; bit 1 belongs to the view-model slot.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other local id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ActivityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActivityViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1. Other property ids return false and request no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any value for id 139, null included, is stored, and true is returned.
            case 139:
                setViewModel((ActivityViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags; this layout has no bound view values to write.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
