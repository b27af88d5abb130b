/*
 * Binds the home fragment layout by mapping the inflated tree into typed view fields and two
 * included child bindings, then handing the title view model down to the title child on each
 * binding pass. Changes reach it in three ways: onFieldChange routes the four observed slots to
 * handlers that each set one dirty bit, setTitleViewModel sets a bit directly, and invalidateAll
 * sets the full-refresh bit. Each of these paths also requests a rebind. dirtyFlags is shared
 * state guarded by locking on this. executeBindings takes and clears the flags in one step, so a
 * change recorded during a pass is kept for the next one.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.ArcMenuLayout;
import com.telvavan.ugou.ui.view.NoScrollViewPager;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.HomeViewModel;

public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 2, the suspension container, holds fragment_home_title bound at slot 4; slot 1, the
        // network container, holds no_network_view bound at slot 3.
        INCLUDES.setIncludes(2, new String[]{"fragment_home_title"}, new int[]{4}, new int[]{R.layout.fragment_home_title});
        INCLUDES.setIncludes(1, new String[]{"no_network_view"}, new int[]{3}, new int[]{R.layout.no_network_view});
        // Slots 5 to 9 are found by view id; slots 0 to 2 are found by tag.
        VIEW_IDS.put(R.id.fragment_home_sv, 5);
        VIEW_IDS.put(R.id.root_layout, 6);
        VIEW_IDS.put(R.id.home_tab_title, 7);
        VIEW_IDS.put(R.id.home_pager, 8);
        VIEW_IDS.put(R.id.suspension_layout, 9);
    }

    private CartTitleViewModel titleViewModel;
    private HomeViewModel homeViewModel;
    // views
    public final TabLayout homeTabTitle;
    public final LinearLayout networkContainer;
    public final NoScrollViewPager homePager;
    public final ArcMenuLayout arcMenu;
    public final PullToRefreshScrollView homeScrollView;
    public final LinearLayout homeLayout;
    public final RelativeLayout suspensionLayout;
    public final FragmentHomeTitleBinding titleBinding;
    private final RelativeLayout rootLayout;
    public final NoNetworkViewBinding noNetworkBinding;
    /**
     * Bits: 0x1 no-network child changed, 0x2 title child changed, 0x4 home model changed, 0x8
     * title model changed, 0x10 full refresh. It starts with all bits set and the constructor's
     * invalidateAll overwrites it.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and fills a 10-entry array indexed by slot, with slot 0 being
        // the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS);
        this.homeScrollView = (PullToRefreshScrollView) bindings[5];
        this.titleBinding = (FragmentHomeTitleBinding) bindings[4];
        // Registers the included binding as a child of this one; executeBindings and
        // hasPendingBindings also visit it explicitly.
        setContainedBinding(this.titleBinding);
        this.homePager = (NoScrollViewPager) bindings[8];
        this.homeTabTitle = (TabLayout) bindings[7];
        this.networkContainer = (LinearLayout) bindings[1];
        // Views found by tag have that tag cleared once they are mapped.
        this.networkContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkBinding = (NoNetworkViewBinding) bindings[3];
        setContainedBinding(this.noNetworkBinding);
        this.suspensionLayout = (RelativeLayout) bindings[2];
        this.suspensionLayout.setTag(null);
        this.homeLayout = (LinearLayout) bindings[6];
        this.arcMenu = (ArcMenuLayout) bindings[9];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag is rejected with a RuntimeException,
        // including a root with a null tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 132 and 70 select the two models; any other id returns false, so the caller knows
        // the variable was not taken.
        switch (variableId) {
            case 132:
                setTitleViewModel((CartTitleViewModel) variable);
                break;
            case 70:
                setHomeViewModel((HomeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeNoNetworkBinding((NoNetworkViewBinding) object, fieldId);
            case 1:
                return onChangeTitleBinding((FragmentHomeTitleBinding) object, fieldId);
            case 2:
                return onChangeHomeViewModel((HomeViewModel) object, fieldId);
            case 3:
                return onChangeTitleViewModel((CartTitleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoNetworkBinding(NoNetworkViewBinding noNetworkBinding, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the binding dirty; a change to
        // one named property is reported as unhandled.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleBinding(FragmentHomeTitleBinding titleBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHomeViewModel(HomeViewModel homeViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitleViewModel(CartTitleViewModel titleViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public void setTitleViewModel(CartTitleViewModel titleViewModel) {
        // Moves slot 3's listener from the old model to the new one, so the old model's changes
        // stop reaching this binding.
        updateRegistration(3, titleViewModel);
        this.titleViewModel = titleViewModel;
        synchronized(this) {
            // Bit 0x8 is what executeBindings tests before passing the model down.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        // Schedules a pass instead of running one now, so several setter calls fold into one pass.
        super.requestRebind();
    }
    public void setHomeViewModel(HomeViewModel homeViewModel) {
        // Stores the reference only; no listener is registered and no dirty bit is set.
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that bits set during this pass survive to
        // the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartTitleViewModel titleViewModel = this.titleViewModel;
        // Mask 0x18 covers a new title model (0x8) or a full refresh (0x10). For example, after
        // invalidateAll the flags are 0x10, so the current model, even a null one, is handed down.
        if ((dirtyFlags & 0x18L) != 0) {
            titleBinding.setViewModel(titleViewModel);
        }
        // Children run after the model is handed down, so the title child renders the value just
        // set.
        executeBindingsOn(noNetworkBinding);
        executeBindingsOn(titleBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x10 alone forces every update
                // here.
                dirtyFlags = 0x10L;
        }
        // Both children are invalidated so a full refresh reaches the included layouts.
        noNetworkBinding.invalidateAll();
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only while reading this binding's own flags; the children are checked
        // afterwards.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noNetworkBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
