/*
 * Holds direct references to the balance screen's views: the root LinearLayout plus five children
 * located by id, exposed as public fields. The layout declares no variables, so no data flows in;
 * setVariable refuses every id and executeBindings only clears the pending flag. Use starts at
 * bind, which checks the root's tag. The constructor then maps the views, attaches the binding to
 * the root and schedules one pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityBalanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapped array is the root, so these ids take slots 1 to 5, and the
        // constructor reads each one back at the same index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_balance_back, 1);
        sViewsWithIds.put(R.id.activity_balance_shb, 2);
        sViewsWithIds.put(R.id.choose, 3);
        sViewsWithIds.put(R.id.calender, 4);
        sViewsWithIds.put(R.id.activity_balance_vp, 5);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView backButton;
    public final com.telvavan.ugou.ui.view.SwitchHeaderButton switchHeader;
    public final android.support.v4.view.ViewPager balanceViewPager;
    public final android.widget.TextView calendarText;
    public final android.widget.TextView chooseText;

    public ActivityBalanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.switchHeader = (com.telvavan.ugou.ui.view.SwitchHeaderButton) bindings[2];
        this.balanceViewPager = (android.support.v4.view.ViewPager) bindings[5];
        this.calendarText = (android.widget.TextView) bindings[4];
        this.chooseText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due; right after construction the value is 0x1.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static ActivityBalanceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout carries a different tag and gets a RuntimeException naming
        // that tag.
        if (!"layout/activity_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBalanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
