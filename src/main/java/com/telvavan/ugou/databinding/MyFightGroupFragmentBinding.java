/*
 * Gives typed access to the fight-group fragment layout: a root RelativeLayout, a pull-to-refresh
 * list and a loading image. The layout has no bound variables or expressions, so setVariable,
 * onFieldChange and executeBindings have nothing to apply. The constructor maps the three views
 * into a three-slot array, and invalidateAll then schedules one pass that only clears the dirty
 * bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.expand.PullToRefreshListView;
import com.telvavan.ugou.R;

public class MyFightGroupFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivLoading;
    public final PullToRefreshListView lvFightGroup;
    private final RelativeLayout rlRoot;
    private long mDirtyFlags = -1;

    static {
        includedLayouts = null;
        // These views have no binding tag and are found by ID instead: R.id.lv goes to slot 1 and
        // R.id.iv_loading to slot 2. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv, 1);
        sViewsWithIds.put(R.id.iv_loading, 2);
    }

    public MyFightGroupFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.ivLoading = (ImageView) bindings[2];
        this.lvFightGroup = (PullToRefreshListView) bindings[1];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MyFightGroupFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with no tag at all, throws.
        if (!"layout/fragment_my_fight_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFightGroupFragmentBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so afterwards hasPendingBindings
        // reports false until invalidateAll sets 0x1 again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
