/*
 * Binds the base wealth expandable-list layout, whose root is a pull-to-refresh scroll view
 * holding a list container, a header frame, an expandable list and an empty-state frame. The
 * constructor maps five slots, exposes the four id-mapped views plus the root, and requests an
 * initial pass. There are no variables or observed fields, so each binding pass only resets the
 * dirty flags. All list content, header views and empty-state handling are left to the calling
 * code.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class BaseWealthExpListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide the indices read back in the constructor. For example,
     * R.id.expLv goes to slot 3, which becomes expandableList.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.expLv, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    public final android.widget.FrameLayout emptyView;
    public final com.telvavan.ugou.ui.view.NoScrollExpandableListView expandableList;
    public final android.widget.FrameLayout headerView;
    public final android.widget.LinearLayout listLayout;
    public final com.handmark.pulltorefresh.library.PullToRefreshScrollView scrollView;

    public BaseWealthExpListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the scroll view root at 0 and four id-mapped views at 1 to 4. A view of
        // another type at one of these ids fails at the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.FrameLayout) bindings[4];
        this.expandableList = (com.telvavan.ugou.ui.view.NoScrollExpandableListView) bindings[3];
        this.headerView = (android.widget.FrameLayout) bindings[2];
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        this.scrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) bindings[0];
        // Only the root carried a marker tag. The id-mapped views are found by id and need no tag
        // clearing.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BaseWealthExpListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one already bound and cleared, throws instead
        // of being bound.
        if (!"layout/frag_basewealth_explist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseWealthExpListBinding(bindingComponent, view);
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
            // Replaces the all-ones start value with the single full-rebind bit before the pass is
            // scheduled.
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
        // Nothing to do for BaseWealthExpListBinding
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are only consumed here; no view in this layout is set from data.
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
