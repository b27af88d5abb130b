/*
 * Finds the coupon screen's tab layout and view pager by id and exposes them so the screen can
 * fill them itself. There are no variables or observables, so setVariable and onFieldChange always
 * return false, and executeBindings only clears the pending bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class ActivityUCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two ids map to indexes 1 and 2; the root layout at index 0 is found by its tag.
        sViewsWithIds.put(R.id.tab_u_coupon_title, 1);
        sViewsWithIds.put(R.id.u_coupon_pager, 2);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout layout;
    /**
     * Only bit 0x1, the full-invalidation marker, is ever set after construction.
     */
    private long dirtyFlags = -1L;

    public ActivityUCouponBinding(DataBindingComponent bindingComponent, View root) {
        // Zero registration slots, as nothing is observed.
        super(bindingComponent, root, 0);
        // Three views in total: the root layout, the tab layout and the view pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityUCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_u_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUCouponBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags is the whole of the binding pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
