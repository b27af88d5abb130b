/*
 * Keeps typed references to the text views and the pager of a consume and income layout without
 * binding any values to them. The constructor resolves ten views in one mapBindings pass and then
 * requests a first rebind. No variables or observable fields exist, so the flag methods only track
 * whether a pass is still owed, and executeBindings resets that state without touching a view.
 * Callers fill the text views and drive the ControlScrollViewPager themselves through the public
 * fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class FragmentConsumeIncomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 go to these ids in the order they are put; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_consume_data, 1);
        sViewsWithIds.put(R.id.tv_month_comsume_data, 2);
        sViewsWithIds.put(R.id.tv_total_income_data, 3);
        sViewsWithIds.put(R.id.tv_month_income_data, 4);
        sViewsWithIds.put(R.id.tv_week_income, 5);
        sViewsWithIds.put(R.id.tv_month_income, 6);
        sViewsWithIds.put(R.id.tv_week_consume, 7);
        sViewsWithIds.put(R.id.tv_month_consume, 8);
        sViewsWithIds.put(R.id.vp, 9);
    }
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvMonthConsume;
    public final android.widget.TextView tvMonthConsumeData;
    public final android.widget.TextView tvMonthIncome;
    public final android.widget.TextView tvMonthIncomeData;
    public final android.widget.TextView tvTotalConsumeData;
    public final android.widget.TextView tvTotalIncomeData;
    public final android.widget.TextView tvWeekConsume;
    public final android.widget.TextView tvWeekIncome;
    public final com.telvavan.ugou.ui.view.ControlScrollViewPager viewPager;

    public FragmentConsumeIncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Array length 10 equals the root plus nine ids; a slot number higher than 9 in a cast
        // below would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag after mapping stops a later bind() on this view from passing its
        // tag check.
        this.rootLayout.setTag(null);
        this.tvMonthConsumeData = (android.widget.TextView) bindings[2];
        this.tvMonthConsume = (android.widget.TextView) bindings[8];
        this.tvMonthIncome = (android.widget.TextView) bindings[6];
        this.tvMonthIncomeData = (android.widget.TextView) bindings[4];
        this.tvTotalConsumeData = (android.widget.TextView) bindings[1];
        this.tvTotalIncomeData = (android.widget.TextView) bindings[3];
        this.tvWeekConsume = (android.widget.TextView) bindings[7];
        this.tvWeekIncome = (android.widget.TextView) bindings[5];
        this.viewPager = (com.telvavan.ugou.ui.view.ControlScrollViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so assigning it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always false: this binding accepts no variable id, so a caller can detect that a
        // variable was not applied.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the same lock keeps a concurrent
            // invalidateAll from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    public static FragmentConsumeIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the cast-free construction below: only a root carrying this layout's tag is
        // accepted.
        if (!"layout/fragment_consume_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConsumeIncomeBinding(bindingComponent, view);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebind all
    flag mapping end*/
}
