/*
 * Finds the buddy-list screen's search field, tab layout and view pager by id and exposes them to
 * the screen, which sets them up directly. The binding holds no variables or observables, so
 * setVariable and onFieldChange always return false, and executeBindings does nothing beyond
 * clearing the pending bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class ActivityTransferMoneyBuddyListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to indexes 1 to 3; index 0 is the root layout, which is found by its tag.
        sViewsWithIds.put(R.id.transfer_money_buddy_list_search, 1);
        sViewsWithIds.put(R.id.transfer_money_buddy_list_tl, 2);
        sViewsWithIds.put(R.id.transfer_money_buddy_list_vp, 3);
    }

    public final EditText searchInput;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout layout;
    /**
     * Only bit 0x1 is used, and only as the full-invalidation marker.
     */
    private long dirtyFlags = -1L;

    public ActivityTransferMoneyBuddyListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero registration slots, because no observable is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.searchInput = (EditText) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTransferMoneyBuddyListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_transfer_money_buddy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferMoneyBuddyListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 makes hasPendingBindings report true until the next executeBindings
            // clears it.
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
        // No variable ids exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole of the work; no view values come from this binding.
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
