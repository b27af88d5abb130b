/*
 * Binds the filtered bill result layout: the constructor finds the root and four id'd views,
 * including a pull-to-refresh expandable list, and exposes the four as final fields for the screen
 * to fill. No values are bound; executeBindings only takes and clears the dirty flags, so the
 * rebind queued by invalidateAll changes nothing on screen. Instances come from inflate, which
 * goes through DataBindingUtil with the activity_show_result layout, or from bind on an already
 * inflated view whose tag matches.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds the filtered bill result page: back and title, the month-grouped bill list and the container that
 * takes the empty view.
 */
public class ShowResultBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are slots 1 to 4 of the mapBindings array; slot 0 is the root LinearLayout, which is
     * why the constructor asks for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.back_tv, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.title, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.empty_view, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.exp_lv, 4);
    }
    // views
    public final android.widget.TextView backTv;
    public final android.widget.TextView title;
    public final android.widget.LinearLayout emptyView;
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView expLv;
    private long mDirtyFlags = -1L;

    public ShowResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.backTv = (android.widget.TextView) bindings[1];
        this.title = (android.widget.TextView) bindings[2];
        this.emptyView = (android.widget.LinearLayout) bindings[3];
        this.expLv = (com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView) bindings[4];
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
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so the result is always false.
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
            // The flags are taken and cleared in one locked step; the copied value is not used
            // further, because there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ShowResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the binding for this layout id; with attachToRoot false, the
        // inflated view is not added to root.
        return android.databinding.DataBindingUtil.<ShowResultBinding>inflate(inflater, com.telvavan.ugou.R.layout.activity_show_result, root, attachToRoot);
    }

    public static ShowResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_show_result_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowResultBinding(bindingComponent, view);
    }
}
