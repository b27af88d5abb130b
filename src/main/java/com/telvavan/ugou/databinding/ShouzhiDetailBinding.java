/*
 * Holds typed references to a layout's pull-to-refresh expandable voucher list and its no-data
 * panel, with no bound variables. The constructor maps the views and triggers a single rebind,
 * after which executeBindings only clears the dirty flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;
import com.telvavan.ugou.R;

public class ShouzhiDetailBinding extends ViewDataBinding {

    private final static IncludedLayouts sIncludes = null;
    /**
     * Gives index 1 to the list and index 2 to the no-data layout; index 0 is the root
     * LinearLayout.
     */
    private final static SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.elv_voucher, 1);
        sViewsWithIds.put(R.id.ll_in_nodata, 2);
    }
    // views
    public final PullToRefreshExpandableListView voucherList;
    public final LinearLayout noDataLayout;
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ShouzhiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Three views are mapped, the root plus the two id-carrying views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.voucherList = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[1];
        this.noDataLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks the full invalidation that has no views to
                // refresh.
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
        // No variables exist here, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ShouzhiDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, otherwise a RuntimeException is thrown.
        if (!"layout/fragment_shouzhi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShouzhiDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
