/*
 * Connects a brand grid to its adapter. setAdapter, or setVariable with id 2, stores a
 * Home105Adapter, sets bit 0x1, notifies property 2 and requests a rebind; executeBindings then
 * hands the stored adapter to the GridView. invalidateAll uses the separate bit 0x2, and
 * executeBindings tests the combined mask 0x3. Either a new adapter or a full invalidation
 * therefore reattaches whatever adapter is stored, including null.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds home_105_layout: the brand grid of a 105 section.
 */
public class Home105LayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The grid goes into slot 1 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.grid_view, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.GridView gridView;
    // variables
    private com.telvavan.ugou.ui.home.adapter.Home105Adapter adapter;
    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public Home105LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridView = (android.widget.GridView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is absorbed, but the 0x3 mask still
            // reattaches the current adapter.
            mDirtyFlags = 0x2L;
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
            // 2 is the variable id for adapter; any other id returns false.
            case 2:
                setAdapter((com.telvavan.ugou.ui.home.adapter.Home105Adapter) variable);
                return true;
        }
        return false;
    }

    public void setAdapter(com.telvavan.ugou.ui.home.adapter.Home105Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.telvavan.ugou.ui.home.adapter.Home105Adapter getAdapter() {
        return adapter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 is 0x1 | 0x2. After construction the flags are 0x2, which passes, so the first pass
        // sets the adapter, which is null if setAdapter was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.gridView.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static Home105LayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for home_105_layout is accepted; any other tag throws.
        if (!"layout/home_105_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home105LayoutBinding(bindingComponent, view);
    }
}
