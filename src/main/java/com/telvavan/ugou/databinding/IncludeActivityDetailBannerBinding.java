/*
 * Wraps the banner section of an activity detail layout: the root, a slider page indicator and a
 * container. It has no data variables, so no expression writes to these views and callers use the
 * fields directly. setVariable accepts no id, onFieldChange ignores every change, and
 * executeBindings only clears the single invalidateAll bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class IncludeActivityDetailBannerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray idViews;
    static {
        idViews = new android.util.SparseIntArray();
        // The indicator and the container are found by id at indices 1 and 2; only the root, at
        // index 0, has its tag cleared.
        idViews.put(R.id.custom_indicator, 1);
        idViews.put(R.id.rl_lunbo, 2);
    }
    // views
    public final com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator customIndicator;
    public final android.widget.RelativeLayout bannerRoot;
    public final android.widget.RelativeLayout bannerContainer;

    public IncludeActivityDetailBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed-object slots, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, idViews);
        this.customIndicator = (com.telvavan.ugou.ui.view.slider.Indicators.PagerIndicator) bindings[1];
        this.bannerRoot = (android.widget.RelativeLayout) bindings[0];
        this.bannerRoot.setTag(null);
        this.bannerContainer = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static IncludeActivityDetailBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any root not tagged with this layout's marker string.
        if (!"layout/include_activity_detail_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeActivityDetailBannerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; executeBindings clears it, after which hasPendingBindings
                // returns false.
                mDirtyFlags = 0x1L;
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
            // Every id is rejected and the value is ignored.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared, but no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    */
}
