/*
 * Binds the balance replenish header layout to its views. The constructor maps the inflated tree
 * into a three-slot array, keeps the root and two id-marked views, and schedules a first binding
 * pass. There are no variables or observed fields, so setVariable always declines, onFieldChange
 * always returns false and executeBindings only clears the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class BalanceReplenishHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to the slot that mapBindings fills in the bindings array. Slot 0 is the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.yue, 1);
        sViewsWithIds.put(R.id.ll_in_nodata, 2);
    }
    // views
    public final android.widget.LinearLayout noDataLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView yueText;

    public BalanceReplenishHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root in slot 0 plus the two ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.noDataLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once it is mapped. bind demands exactly that
        // marker, so calling bind again on this same view throws.
        this.rootLayout.setTag(null);
        this.yueText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    public static BalanceReplenishHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout marker is accepted; a null tag or any other
        // value throws.
        if (!"layout/frag_balance_replenish_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BalanceReplenishHeaderBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has, the full-rebind bit in the mapping below. It
            // replaces the all-ones starting value.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do for BalanceReplenishHeaderBinding
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock invalidateAll uses, so a flag set after
        // the reset stays for the next pass. No view is changed afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
