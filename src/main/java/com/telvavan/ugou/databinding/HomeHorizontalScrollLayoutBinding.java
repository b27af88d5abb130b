/*
 * Binds a LinearLayout holding a RecyclerView and pushes an adapter plus an orientation int into
 * it through BindingAdapters.bindAdapterWithOrientation. setAdapter and setOrientation each raise
 * their own bit, notify their property id and request a rebind. executeBindings takes and clears
 * the flags and makes one combined call when either of those bits or the invalidate bit is set. A
 * TitleData variable is stored and can be observed in slot 0, but its bit does not trigger that
 * call.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class HomeHorizontalScrollLayoutBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * The root is public, so callers can reach the LinearLayout directly.
     */
    public final android.widget.LinearLayout rootLayout;
    // variables
    @SuppressWarnings("unused") private com.telvavan.ugou.model.TitleData titleData;
    private com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter adapter;
    /**
     * Stays 0 until setOrientation runs, so the first pass after construction sends 0 together
     * with whatever adapter is set.
     */
    private int orientation;
    /**
     * Bits: 0x1 title data field change, 0x2 orientation, 0x4 adapter, 0x8 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public HomeHorizontalScrollLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, dispatched to onChangeTitleData.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 2, 106 and 131 route to the adapter, orientation and title data setters; any other
        // id returns false.
        if (2 == variableId) {
            setAdapter((com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter) variable);
        }
        else if (106 == variableId) {
            // The cast to Integer is unboxed for setOrientation(int), so a null variable throws
            // NullPointerException and a non-Integer throws ClassCastException.
            setOrientation((Integer) variable);
        }
        else if (131 == variableId) {
            setTitleData((com.telvavan.ugou.model.TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Because the adapter and orientation go out in one call, changing either one re-sends both on
     * the next pass.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no bit, notification or rebind request follows.
     */
    public void setTitleData(com.telvavan.ugou.model.TitleData titleData) {
        this.titleData = titleData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int orientation = this.orientation;
            com.telvavan.ugou.ui.home.adapter.HorizontalScrollAdapter adapter = this.adapter;
        // 0xe covers orientation (0x2), adapter (0x4) and invalidate (0x8) but not 0x1, so a title
        // data field change clears its bit here without touching the RecyclerView. Example: 0x1 &
        // 0xe = 0 is skipped, while 0x4 & 0xe = 0x4 is applied.
        if ((dirtyFlags & 0xeL) != 0) {

            com.telvavan.ugou.utils.BindingAdapters.bindAdapterWithOrientation(this.recyclerView, adapter, orientation);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData(((com.telvavan.ugou.model.TitleData) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(com.telvavan.ugou.model.TitleData TitleData, int fieldId) {
        switch (fieldId) {
            // Field id 0 raises 0x1 and returns true, asking for a pass that, given the 0xe mask,
            // changes no view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static HomeHorizontalScrollLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag is missing or names another layout.
        if (!"layout/home_horizontal_scroll_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeHorizontalScrollLayoutBinding(bindingComponent, view);
    }
}
