/*
 * Holds a Home110Adapter and a LayoutAreas. Each setter, or setVariable with ids 2 and 77, stores
 * its value, sets its own dirty bit (0x1 for the adapter, 0x2 for the layoutArea), notifies that
 * property and requests a rebind. executeBindings applies only the adapter to the GridView, under
 * mask 0x5, which also covers invalidateAll's bit 0x4. The layoutArea is stored for getLayoutArea,
 * but no view reads it here, and the load-more TextView is exposed for callers to wire.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds home_110_layout: the goods grid of the "换一换" section and its button that loads the next batch.
 */
public class Home110Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_view, 1);
        // Slot 2 holds the load-more text; slot 1 holds the grid.
        sViewsWithIds.put(R.id.load_more, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.GridView gridView;
    public final android.widget.TextView loadMore;
    // variables
    private com.telvavan.ugou.ui.home.adapter.Home110Adapter adapter;
    private com.telvavan.ugou.model.LayoutAreas layoutArea;
    /**
     * Bits: 0x1 for the adapter, 0x2 for the layoutArea, 0x4 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public Home110Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the grid and the load-more text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridView = (android.widget.GridView) bindings[1];
        this.loadMore = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is tested together with 0x1 in executeBindings, so a full invalidation
            // reattaches the adapter.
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
            // 2 is the adapter's variable id.
            case 2:
                setAdapter((com.telvavan.ugou.ui.home.adapter.Home110Adapter) variable);
                return true;
            // 77 is the variable id for layoutArea; unknown ids return false.
            case 77:
                setLayoutArea((com.telvavan.ugou.model.LayoutAreas) variable);
                return true;
        }
        return false;
    }

    public void setAdapter(com.telvavan.ugou.ui.home.adapter.Home110Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The notice goes out before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public com.telvavan.ugou.ui.home.adapter.Home110Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutArea(com.telvavan.ugou.model.LayoutAreas layoutArea) {
        this.layoutArea = layoutArea;
        synchronized (this) {
            // Bit 0x2 lies outside executeBindings' mask 0x5, so setting only the layoutArea runs
            // a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public com.telvavan.ugou.model.LayoutAreas getLayoutArea() {
        return layoutArea;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is 0x1 | 0x4. Flags 0x2 give 0x2 & 0x5 = 0, so the grid is skipped; flags 0x3 give
        // 0x1, so the adapter is set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.gridView.setAdapter(adapter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static Home110Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only home_110_layout roots pass; others throw before construction.
        if (!"layout/home_110_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Home110Binding(bindingComponent, view);
    }
}
