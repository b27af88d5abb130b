/*
 * Exposes the views of the activity_new_balance layout as typed fields, with no data variables or
 * bound expressions. The constructor has mapBindings walk the root and fill a seven-slot array.
 * Slot 0 is the root, and slots 1 to 6 are the views listed in the static id table. Each slot is
 * then cast into its field. The only state is one dirty bit: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.PagerSlidingTabStrip;

public class ActivityNewBalanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot, and the numbers must match the constructor's casts; for
     * example R.id.psts goes to slot 3 and is cast to PagerSlidingTabStrip.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.activity_balance_back, 2);
        sViewsWithIds.put(R.id.psts, 3);
        sViewsWithIds.put(R.id.calender, 4);
        sViewsWithIds.put(R.id.choose, 5);
        sViewsWithIds.put(R.id.activity_balance_vp, 6);
    }
    // views
    public final TextView balanceBack;
    public final ViewPager balanceViewPager;
    public final TextView calendar;
    public final TextView choose;
    private final LinearLayout rootLayout;
    public final PagerSlidingTabStrip pagerTabStrip;
    public final RelativeLayout titleBar;

    private long mDirtyFlags = -1L;

    public ActivityNewBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The size 7 is one slot for the root plus the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.balanceBack = (TextView) bindings[2];
        this.balanceViewPager = (ViewPager) bindings[6];
        this.calendar = (TextView) bindings[4];
        this.choose = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping has found it.
        this.rootLayout.setTag(null);
        this.pagerTabStrip = (PagerSlidingTabStrip) bindings[3];
        this.titleBar = (RelativeLayout) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, resetting the flags to the one bit this layout uses.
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

	/**
	 * Throws unless the view carries this layout's tag; because equals is called on the literal, a
	 * null tag throws the same exception rather than a NullPointerException.
	 */
	public static ActivityNewBalanceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
	    if (!"layout/activity_new_balance_0".equals(view.getTag()))  {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
        return new ActivityNewBalanceBinding(bindingComponent, view);
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock, so changes that arrive during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
