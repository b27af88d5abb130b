/*
 * Holds direct references to the views of the activity_u_frank layout, a RelativeLayout root with
 * a TabLayout and a ViewPager, which the constructor finds once through mapBindings using the ids
 * in sViewsWithIds. The layout declares no variables, so setVariable accepts no id, onFieldChange
 * ignores every change and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;

public class UFrankActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the tab layout lands at 1 and the pager at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_u_coupon_title, 1);
        sViewsWithIds.put(R.id.u_coupon_pager, 2);
    }

    // views
    public final TabLayout tabLayout;
    public final ViewPager uCouponPager;
    private final RelativeLayout mboundView0;

    public UFrankActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.uCouponPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1L is the only flag this layout has (see the flag mapping), so
                // hasPendingBindings reports true until the next executeBindings clears it.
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
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static UFrankActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so bind only accepts a view whose tag
        // names this layout.
        if (!"layout/activity_u_frank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UFrankActivityBinding(bindingComponent, view);
    }
}
