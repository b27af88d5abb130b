/*
 * Gives the asset accounts screen typed access to five views of activity_mammon_new, with no
 * binding expressions. Construction maps the tree into six slots, clears the root's tag without
 * keeping the root, and schedules one pass. That pass only clears the dirty flag, since there is
 * no variable or observable to push into the views. inflate and bind are the two ways to get an
 * instance, and bind refuses any view whose tag is not this layout's.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the asset accounts page: back, month picker and filter buttons over a tab strip and its pager.
 */
public class ActivityMammonNewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 5. With the root at slot 0, mapBindings needs six
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.back, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.calender, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_chose_case, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tab_layout, 4);
        sViewsWithIds.put(com.telvavan.ugou.R.id.view_pager, 5);
    }
    // views
    public final android.view.View backView;
    /**
     * The month picker and filter are kept as plain View, so a caller that needs a narrower type
     * must cast it.
     */
    public final android.view.View calendarView;
    public final android.view.View choseCaseView;
    public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMammonNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.backView = (android.view.View) bindings[1];
        this.calendarView = (android.view.View) bindings[2];
        this.choseCaseView = (android.view.View) bindings[3];
        this.tabLayout = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no variables or included bindings, pending work exists only while mDirtyFlags is
        // nonzero, that is between invalidateAll and the next executeBindings.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            variableSet = false;
        return variableSet;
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
            // Clearing the flag under the lock is the whole pass. After it, hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMammonNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates activity_mammon_new and returns its binding. With attachToRoot false, root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivityMammonNewBinding>inflate(inflater, com.telvavan.ugou.R.layout.activity_mammon_new, root, attachToRoot);
    }

    public static ActivityMammonNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks this tag and makes bind throw instead of
        // returning a binding over the wrong tree.
        if (!"layout/activity_mammon_new_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMammonNewBinding(bindingComponent, view);
    }
}
