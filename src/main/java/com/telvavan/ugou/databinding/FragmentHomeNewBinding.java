/*
 * Binds the newer home fragment layout, which adds a view stub to the same structure of two
 * included child bindings. The constructor maps the tree into typed fields and the two child
 * bindings, and wraps the stub in a ViewStubProxy linked back to this binding. Observed slots 0 to
 * 3 report through onFieldChange, and each sets one bit in the lock-guarded dirtyFlags.
 * executeBindings clears those flags and passes the title view model to the title child. It then
 * flushes the no-network child, the title child and, once the stub has been inflated, the stub's
 * binding, in that order.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.ArcMenuLayout;
import com.telvavan.ugou.ui.view.ControlScrollViewPager;
import com.telvavan.ugou.ui.view.PagerSlidingTabStrip;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.HomeViewModel2;

public class FragmentHomeNewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The included title layout lives inside slot 2 and binds at slot 4; the no-network layout
        // lives inside slot 1 and binds at slot 3.
        INCLUDES.setIncludes(2, new String[]{"fragment_home_title"}, new int[]{4}, new int[]{R.layout.fragment_home_title});
        INCLUDES.setIncludes(1, new String[]{"no_network_view"}, new int[]{3}, new int[]{R.layout.no_network_view});
        // Slots 5 to 8 are located by id; slot 8 is the stub, which is wrapped rather than cast to
        // a view type.
        VIEW_IDS.put(R.id.home_tab_title, 5);
        VIEW_IDS.put(R.id.home_pager, 6);
        VIEW_IDS.put(R.id.suspension_layout, 7);
        VIEW_IDS.put(R.id.vs, 8);
    }

    private CartTitleViewModel titleViewModel;
    private HomeViewModel2 homeNewViewModel;
    // views
    public final PagerSlidingTabStrip tabStrip;
    public final LinearLayout networkContainer;
    public final ControlScrollViewPager viewPager;
    public final ArcMenuLayout arcMenu;
    public final RelativeLayout suspensionLayout;
    public final FragmentHomeTitleBinding titleBinding;
    private final RelativeLayout rootLayout;
    public final NoNetworkViewBinding noNetworkBinding;
    public final ViewStubProxy viewStub;
    /**
     * Bits: 0x1 and 0x2 mark the two children changed, 0x4 the home model, 0x8 the title model,
     * and 0x10 a full refresh.
     */
    private long dirtyFlags = -1L;

    public FragmentHomeNewBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4);
        // Fills a 9-entry array, one entry per binding slot, with the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS);
        this.titleBinding = (FragmentHomeTitleBinding) bindings[4];
        // Registers the included binding as a child so it is tied to this binding's lifecycle.
        setContainedBinding(this.titleBinding);
        this.viewPager = (ControlScrollViewPager) bindings[6];
        this.tabStrip = (PagerSlidingTabStrip) bindings[5];
        this.networkContainer = (LinearLayout) bindings[1];
        this.networkContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tags used to find views 0 to 2 are cleared after mapping.
        this.rootLayout.setTag(null);
        this.noNetworkBinding = (NoNetworkViewBinding) bindings[3];
        setContainedBinding(this.noNetworkBinding);
        this.suspensionLayout = (RelativeLayout) bindings[2];
        this.suspensionLayout.setTag(null);
        this.arcMenu = (ArcMenuLayout) bindings[7];
        // The proxy holds the stub until it is inflated; setContainingBinding lets the proxy
        // attach its later binding to this one.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-refresh bit and requests the first pass.
        invalidateAll();
    }

    public static FragmentHomeNewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws.
        if (!"layout/fragment_home_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeNewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id makes this return false instead of throwing.
        switch (variableId) {
            case 132:
                setTitleViewModel((CartTitleViewModel) variable);
                break;
            case 70:
                setHomeNewViewModel((HomeViewModel2) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration order: 3 is set by setTitleViewModel. Unlisted
        // slots report false.
        switch (localFieldId) {
            case 0:
                return onChangeNoNetworkBinding((NoNetworkViewBinding) object, fieldId);
            case 1:
                return onChangeTitleBinding((FragmentHomeTitleBinding) object, fieldId);
            case 2:
                return onChangeHomeNewViewModel((HomeViewModel2) object, fieldId);
            case 3:
                return onChangeTitleViewModel((CartTitleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoNetworkBinding(NoNetworkViewBinding noNetworkBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; other property ids return false.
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

    private boolean onChangeHomeNewViewModel(HomeViewModel2 homeNewViewModel, int fieldId) {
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
        // The listener on slot 3 is moved before the field changes, so events from the replaced
        // model are no longer delivered.
        updateRegistration(3, titleViewModel);
        this.titleViewModel = titleViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        // Only requests a pass; executeBindings runs later and sees bit 0x8.
        super.requestRebind();
    }
    public void setHomeNewViewModel(HomeViewModel2 homeNewViewModel) {
        // Keeps the reference only, without registering a listener or setting a dirty bit.
        this.homeNewViewModel = homeNewViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and resets them under one lock, so a concurrent setter's
        // bit is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CartTitleViewModel titleViewModel = this.titleViewModel;
        // Passes if the title model was replaced (0x8) or everything was invalidated (0x10); for
        // example, flags 0x1 alone skip the hand-off.
        if ((dirtyFlags & 0x18L) != 0) {
            titleBinding.setViewModel(titleViewModel);
        }
        executeBindingsOn(noNetworkBinding);
        executeBindingsOn(titleBinding);
        // Before the stub is inflated it has no binding, so this is skipped; afterwards its
        // binding is flushed with the others.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit, which subsumes the finer bits.
                dirtyFlags = 0x10L;
        }
        noNetworkBinding.invalidateAll();
        // Both included children also get a full refresh.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock, then asks the two included children.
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
