/*
 * Binds an event page: a view model supplies a recycler adapter, and an included no-network layout
 * carries its own nested binding. setViewModel registers the model under local id 1 and raises bit
 * 0x2; changes the model reports, and changes from the included binding (local id 0), arrive
 * through onFieldChange and raise bits as well. executeBindings reads the adapter when the model
 * changed or a full rebind is due, then always runs the nested binding. invalidateAll and
 * hasPendingBindings reach into the included binding as well, so the pair stays in step.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.event.EventPageViewModel;

public class FragmentEventBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all; the one include sits in the container at slot 1 and gets slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"no_network_view"},
            new int[] {3},
            new int[] {com.telvavan.ugou.R.layout.no_network_view});
        // Views with ids but no expressions take slots 4 to 7, after the slots used by bound and
        // included views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 4);
        sViewsWithIds.put(R.id.basic_title_container, 5);
        sViewsWithIds.put(R.id.base_title_divider, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
    }
    public final android.view.View baseTitleDivider;
    public final com.telvavan.ugou.databinding.NoNetworkViewBinding noNetworkView;
    public final android.widget.LinearLayout basicTitleContainer;
    public final com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView recyclerView;
    private EventPageViewModel mViewModel;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlContent;
    public final android.view.View vStatus;

    public FragmentEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: local id 0 for the included binding and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseTitleDivider = (android.view.View) bindings[6];
        this.basicTitleContainer = (android.widget.LinearLayout) bindings[5];
        this.recyclerView = (com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noNetworkView = (com.telvavan.ugou.databinding.NoNetworkViewBinding) bindings[3];
        // Registers the included binding as a child so that it is treated as part of this one.
        setContainedBinding(this.noNetworkView);
        this.rlContent = (android.widget.RelativeLayout) bindings[7];
        this.vStatus = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit here; bits 0x1 and 0x2 are cleared by the assignment.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, otherwise it could keep stale values after a
        // full rebind of this one.
        noNetworkView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still owes a pass.
        if (noNetworkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration or fixed for the include; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBinding((com.telvavan.ugou.databinding.NoNetworkViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((EventPageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBinding(com.telvavan.ugou.databinding.NoNetworkViewBinding LayoutBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises bit 0x1; no other field id from the included binding marks
            // this one dirty.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EventPageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the model raises 0x2; other property ids return false and cause
            // no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(EventPageViewModel ViewModel) {
        // Moves the change listener from any old model to the new one under local id 1; with null
        // the listener is only removed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 139 changed, the same id setVariable
        // dispatches on.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case 139 :
                // An object that is not an EventPageViewModel throws ClassCastException here
                // instead of returning false.
                setViewModel((EventPageViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.event.adapter.EventPageAdapter viewModelAdapter = null;
        com.telvavan.ugou.viewModel.event.EventPageViewModel viewModel = mViewModel;

        // Mask 0x6 covers the model bit 0x2 and rebind all 0x4; with a null model the adapter
        // stays null and null is passed to bindAdapter.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelAdapter = viewModel.adapter;
                    }
        }
        // Same mask as the read above, so the adapter is only pushed when it may have changed; bit
        // 0x1 alone skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            com.telvavan.ugou.utils.BindingAdapters.bindAdapter(this.recyclerView, viewModelAdapter);
        }
        // Runs on every pass, whatever the flags, so the included binding is never left behind.
        executeBindingsOn(noNetworkView);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view with a different or missing tag.
        if (!"layout/fragment_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): noNetworkView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
