/*
 * Exposes the activity_new_choose layout's views as typed fields: a root ScrollView, two
 * NoScrollGridView grids, two text views and a plain View. mapBindings fills a six-slot array,
 * with the root in slot 0 and slots 1 to 5 taken from the static id table, and the constructor
 * casts each slot. There are no variables or expressions, so the one dirty bit only records that a
 * rebind was requested.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ActivityNewChooseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the casts below: R.id.gv sits in slot 2 and becomes incomeGrid,
     * and R.id.gv1 sits in slot 5 and becomes outGrid.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_account_income, 1);
        sViewsWithIds.put(R.id.gv, 2);
        sViewsWithIds.put(R.id.v_bottom_line, 3);
        sViewsWithIds.put(R.id.tv_account_out, 4);
        sViewsWithIds.put(R.id.gv1, 5);
    }
    // views
    public final com.telvavan.ugou.ui.view.NoScrollGridView incomeGrid;
    public final com.telvavan.ugou.ui.view.NoScrollGridView outGrid;
    private final android.widget.ScrollView rootScroll;
    public final TextView accountIncome;
    public final TextView accountOut;
    public final View bottomLine;

    private long mDirtyFlags = -1L;

    public ActivityNewChooseBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved, which is why onFieldChange handles nothing.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.incomeGrid = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[2];
        this.outGrid = (com.telvavan.ugou.ui.view.NoScrollGridView) bindings[5];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.accountIncome = (TextView) bindings[1];
        this.accountOut = (TextView) bindings[4];
        this.bottomLine = (View) bindings[3];

        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind, after all fields are assigned.
        invalidateAll();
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
        // This layout has no variable ids, so every call returns false.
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

	public static ActivityNewChooseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
	    // Refuses views inflated from any other layout by comparing the root's tag with this
	    // layout's tag.
	    if (!"layout/activity_new_choose_0".equals(view.getTag()))  {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
        return new ActivityNewChooseBinding(bindingComponent, view);
	}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
