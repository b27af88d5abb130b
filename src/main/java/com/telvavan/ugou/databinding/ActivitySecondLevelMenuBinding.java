/*
 * Holds the views of the second-level menu layout and keeps the included title bar's binding in
 * step with this one. The constructor maps the inflated tree into a slot array and keeps the
 * include at slot 4 as a nested binding. It then schedules a first pass. Each pass snapshots and
 * clears the dirty bits under the object's lock, then runs the title bar's pending bindings.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds activity_second_level_menu: the title, the column tabs over their pager, and the no-network view.
 */
public class ActivitySecondLevelMenuBinding extends ViewDataBinding {

    /**
     * There are five slots. The include declared inside the root (slot 0) fills slot 4 with its
     * own binding, built from fragment_home_title.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(0, new String[]{"fragment_home_title"}, new int[]{4}, new int[]{R.layout.fragment_home_title});
        // Views looked up by id land in these slots, and the constructor casts each slot to its
        // field type, so moving a view to another slot needs the matching cast below.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.no_net_view, 3);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.telvavan.ugou.ui.view.PagerSlidingTabStrip tabs;
    public final com.telvavan.ugou.ui.view.ControlScrollViewPager viewPager;
    public final android.widget.LinearLayout noNetView;
    public final FragmentHomeTitleBinding titleBar;
    // variables
    private com.telvavan.ugou.viewModel.SecondLevelMenuViewModel presenter;
    /**
     * Bit 0 marks a new presenter and bit 1 a full refresh. The field starts with every bit set,
     * and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySecondLevelMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 to 3 come from the id map above, and 4 holds the included title
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabs = (com.telvavan.ugou.ui.view.PagerSlidingTabStrip) bindings[1];
        this.viewPager = (com.telvavan.ugou.ui.view.ControlScrollViewPager) bindings[2];
        this.noNetView = (android.widget.LinearLayout) bindings[3];
        this.titleBar = (FragmentHomeTitleBinding) bindings[4];
        // Links the title bar as a child of this binding. invalidateAll and hasPendingBindings
        // below also reach into it, because it keeps its own dirty flags.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this the included views would keep stale values after a full refresh, since
        // their flags are separate from this binding's.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either this binding or the included title bar still has dirty
        // bits.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 139 is the only one accepted; any other id returns false so the caller
            // knows it was not handled.
            case 139:
                setPresenter((com.telvavan.ugou.viewModel.SecondLevelMenuViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPresenter(com.telvavan.ugou.viewModel.SecondLevelMenuViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // OR rather than assignment keeps a pending full refresh: after construction the flags
            // are 0x2, and setting the presenter makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.SecondLevelMenuViewModel getPresenter() {
        return presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags were cleared before this call, so a presenter set during the pass marks bit 0
        // again and causes a later pass instead of being lost.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivitySecondLevelMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag that inflation put on it. A view from another layout
        // fails here, and its actual tag goes into the message.
        if (!"layout/activity_second_level_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecondLevelMenuBinding(bindingComponent, view);
    }
}
