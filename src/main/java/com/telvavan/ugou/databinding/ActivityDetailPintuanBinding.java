/*
 * Locates the views of the layout tagged layout/include_activity_detail_pintuan_0 and exposes them
 * as public fields for callers to fill. No view takes a value from the view model. The constructor
 * maps four slots and calls invalidateAll, so hasPendingBindings reports true until
 * executeBindings takes and clears mDirtyFlags under the lock. setViewModel keeps the reference
 * only. onChangeViewModel is the one place that sets bit 0x1.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class ActivityDetailPintuanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root container takes slot 0 by tag, so the views found by id start at slot 1. The
        // highest slot, 3, stays below the 4 given to mapBindings.
        sViewsWithIds.put(R.id.tv_pintuan_more, 1);
        sViewsWithIds.put(R.id.tv_pintuan_count, 2);
        sViewsWithIds.put(R.id.lv_pintuan, 3);
    }

    // views
    public final LinearLayout groupContainer;
    public final NoScrollListView groupPreviewList;
    public final TextView groupCountText;
    public final LinearLayout showAllGroupsButton;
    private GoodsDetailViewModel mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailPintuanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.groupContainer = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared now that the root is kept in a field.
        this.groupContainer.setTag(null);
        this.groupPreviewList = (NoScrollListView) bindings[3];
        this.groupCountText = (TextView) bindings[2];
        this.showAllGroupsButton = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits rather than adding to them, so the only bit left is 0x2.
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
        // Only id 61 is accepted. setVariable returns false for any other.
        boolean variableSet = true;
        switch (variableId) {
            case 61:
                setViewModel((GoodsDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No view is updated, so taking the flags simply marks the binding as having nothing
            // pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GoodsDetailViewModel ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and returns true so that a rebind
        // is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static ActivityDetailPintuanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A different tag means a different layout, which these slot numbers do not describe, so
        // the method throws.
        if (!"layout/include_activity_detail_pintuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailPintuanBinding(bindingComponent, view);
    }
}
