/*
 * Gives the member income screen typed access to its back, month and filter controls, its
 * empty-view container and its pull-to-refresh expandable list. The constructor maps six slots
 * from activity_membershipincome, clears the root's tag and schedules a pass. The pass binds
 * nothing and only resets the dirty flag. The activity is left to fill the list and place the
 * empty view through these fields. Instances come from inflate, or from bind on a view that
 * carries this layout's tag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the member income page: back, month picker and filter buttons, the month-grouped bill list and the
 * container that takes the empty view.
 */
public class ActivityMembershipincomeBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the ids in this order, and slot 0 is the root, so six slots are
        // mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.back, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.calender, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.choose, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.empty_container, 4);
        sViewsWithIds.put(com.telvavan.ugou.R.id.list_view, 5);
    }
    // views
    public final android.view.View backView;
    public final android.view.View calendarView;
    public final android.view.View chooseView;
    /**
     * Typed as LinearLayout, so views can be added to it directly.
     */
    public final android.widget.LinearLayout emptyContainer;
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView listView;
    /**
     * All bits are set at first, and the constructor's invalidateAll lowers the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMembershipincomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.backView = (android.view.View) bindings[1];
        this.calendarView = (android.view.View) bindings[2];
        this.chooseView = (android.view.View) bindings[3];
        this.emptyContainer = (android.widget.LinearLayout) bindings[4];
        this.listView = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[5];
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
        // Only the local flag can be pending, since this binding has no included layouts.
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
            // Taking the flags under the lock and zeroing them ends the pending state. No view is
            // touched.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMembershipincomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates activity_membershipincome. If attachToRoot is false, root is used only for
        // layout parameters.
        return android.databinding.DataBindingUtil.<ActivityMembershipincomeBinding>inflate(inflater, com.telvavan.ugou.R.layout.activity_membershipincome, root, attachToRoot);
    }

    public static ActivityMembershipincomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout being cast slot by slot into these
        // fields.
        if (!"layout/activity_membershipincome_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMembershipincomeBinding(bindingComponent, view);
    }
}
