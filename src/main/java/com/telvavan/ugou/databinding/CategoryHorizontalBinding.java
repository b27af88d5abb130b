/*
 * Binds a RecyclerView to two variables, an adapter with variable id 2 and an orientation with
 * variable id 106. Each setter stores its value, raises its own dirty bit, notifies observers
 * under the same id and requests a rebind. executeBindings then hands the list, the adapter and
 * the orientation together to BindingAdapters.bindAdapterWithOrientation whenever any bit is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds category_horizontal_layout: a recycler view given its adapter and orientation.
 */
public class CategoryHorizontalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter adapter;
    private int orientation;
    private long mDirtyFlags = -1L;

    public CategoryHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, kept apart from 0x1 for the adapter and 0x2 for
            // the orientation. All three bits fall inside the mask 0x7.
            mDirtyFlags = 0x4L;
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
            // These are the same ids that the setters pass to notifyPropertyChanged, so setting
            // through this method or through a setter ends the same way.
            case 2:
                setAdapter((com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter) variable);
                return true;
            case 106:
                // A null value throws NullPointerException here, because the Integer is unboxed
                // for setOrientation(int). A non-Integer value throws ClassCastException.
                setOrientation((Integer) variable);
                return true;
        }
        return false;
    }

    public void setAdapter(com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter adapter) {
        this.adapter = adapter;
        // The bit is raised under the lock that executeBindings holds while it reads and clears
        // the flags. A change made during a rebind therefore waits for the next one and is not
        // lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.telvavan.ugou.ui.home.adapter.CategoryHorizontalAdapter getAdapter() {
        return adapter;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, a call to setOrientation alone gives 0x2, and 0x2 & 0x7 is 0x2, so the call
        // runs with the current adapter and the new orientation. The two values are always applied
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is null and the orientation 0 if their setters were never called,
            // because those are the fields' defaults.
            com.telvavan.ugou.utils.BindingAdapters.bindAdapterWithOrientation(this.recyclerView, adapter, orientation);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static CategoryHorizontalBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/category_horizontal_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryHorizontalBinding(bindingComponent, view);
    }
}
