/*
 * Binds a base activity frame to a LoadingViewModel. The frame holds an included loading view
 * binding, a title, a content container, and no-data and no-network views. Four observable slots
 * feed onFieldChange: the noDataRetry and noNetwork ObservableBooleans, the view model, and the
 * included binding. Each one sets its own dirty bit. executeBindings turns the two booleans into
 * VISIBLE or GONE for noDataView and noNetworkView, hands the view model to the loading binding,
 * then runs that child's bindings. invalidateAll and hasPendingBindings also cover the child, so
 * parent and child refresh together.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.viewModel.base.LoadingViewModel;

public class ActivityBaseViewBinding extends ViewDataBinding {
    /**
     * Both tables are filled in the static block at the end of the class, which the constructor's
     * mapBindings call needs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // variables
    private LoadingViewModel viewModel;

    /**
     * Taken from bindings[4], the slot that the include setup assigns to the base_loading_view
     * layout.
     */
    public final com.telvavan.ugou.databinding.LoadingViewBinding baseLoadingBinding;
    public final com.telvavan.ugou.ui.view.base.BaseTitleView baseTitle;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout llContainer;
    public final android.widget.ImageView ivPartnerBg;
    public final com.telvavan.ugou.ui.view.base.NoDataView noDataView;
    public final com.telvavan.ugou.ui.view.base.NoNetworkView noNetworkView;
    public final android.widget.RelativeLayout rlBase;
    /**
     * Bits are 0x1 for noDataRetry, 0x2 for the view model, 0x4 for noNetwork, 0x8 for the loading
     * binding and 0x10 for a full rebind; higher bits appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseViewBinding(DataBindingComponent bindingComponent, View root) {
        // 4 observable slots, one per onFieldChange case.
        super(bindingComponent, root, 4);
        // 8 views in total; the included layout's root counts as one of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.baseLoadingBinding = (com.telvavan.ugou.databinding.LoadingViewBinding) bindings[4];
        // Makes the child binding part of this binding, so it is refreshed together with this one.
        setContainedBinding(this.baseLoadingBinding);
        this.baseTitle = (com.telvavan.ugou.ui.view.base.BaseTitleView) bindings[6];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[7];
        this.ivPartnerBg = (android.widget.ImageView) bindings[5];
        this.noDataView = (com.telvavan.ugou.ui.view.base.NoDataView) bindings[3];
        this.noDataView.setTag(null);
        this.noNetworkView = (com.telvavan.ugou.ui.view.base.NoNetworkView) bindings[2];
        this.noNetworkView.setTag(null);
        this.rlBase = (android.widget.RelativeLayout) bindings[1];
        this.rlBase.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside masks 0x17, 0x13, 0x16 and 0x12, so a full rebind runs every block.
            mDirtyFlags = 0x10L;
        }
        // The included binding must be invalidated too, or its views would keep stale values.
        baseLoadingBinding.invalidateAll();
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending for the parent.
        if (baseLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 83 is the viewModel variable id, matching notifyPropertyChanged below.
        if (83 == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.base.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public LoadingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LoadingViewModel viewModel) {
        // Slot 1 watches the view model; onChangeViewModel then sets bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is noDataRetry, 1 is the view model, 2 is noNetwork and 3 is the included
        // loading binding.
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataRetry((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.base.LoadingViewModel) object, fieldId);
            case 2 :
                return onChangeNoNetwork((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeBaseLoading((com.telvavan.ugou.databinding.LoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataRetry(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // 0x1 lies inside masks 0x17 and 0x13, so only the no-data visibility is
                        // recomputed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.base.LoadingViewModel object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoNetwork(android.databinding.ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // 0x4 lies inside masks 0x17 and 0x16, so only the no-network visibility
                        // is recomputed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBaseLoading(com.telvavan.ugou.databinding.LoadingViewBinding object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNoDataRetryGet = false;
        int viewModelNoNetworkGetNoneView8ViewVisibl = 0;
        int viewModelNoDataRetryGetNoneView8ViewVisi = 0;
        com.telvavan.ugou.viewModel.base.LoadingViewModel viewModel = this.viewModel;
        boolean viewModelNoNetworkGet = false;
        android.databinding.ObservableBoolean viewModelNoDataRetry = null;
        android.databinding.ObservableBoolean viewModelNoNetwork = null;

        // 0x17 is noDataRetry, view model or full rebind, or noNetwork.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x13 means noDataRetry, view model or full rebind changed. For example, true
                // gives VISIBLE, while a null view model leaves the value false and gives GONE.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noDataRetry
                            viewModelNoDataRetry = viewModel.noDataRetry;
                        }
                        // Re-registers slot 0 on every pass, so listening follows the current
                        // ObservableBoolean and stops when the view model is null.
                        updateRegistration(0, viewModelNoDataRetry);


                        if (viewModelNoDataRetry != null) {
                            // read viewModel.noDataRetry.get()
                            viewModelNoDataRetryGet = viewModelNoDataRetry.get();
                        }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelNoDataRetryGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.noDataRetry.get() ? View.VISIBLE : View.GONE
                        viewModelNoDataRetryGetNoneView8ViewVisi = ((boolean)(viewModelNoDataRetryGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                // 0x16 means noNetwork, view model or full rebind changed; the same
                // true-to-VISIBLE, false-to-GONE rule applies.
                if ((dirtyFlags & 0x16L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.noNetwork
                            viewModelNoNetwork = viewModel.noNetwork;
                        }
                        // Slot 2 follows the current noNetwork observable in the same way.
                        updateRegistration(2, viewModelNoNetwork);


                        if (viewModelNoNetwork != null) {
                            // read viewModel.noNetwork.get()
                            viewModelNoNetworkGet = viewModelNoNetwork.get();
                        }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewModelNoNetworkGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.noNetwork.get() ? View.VISIBLE : View.GONE
                        viewModelNoNetworkGetNoneView8ViewVisibl = ((boolean)(viewModelNoNetworkGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
        }
        // The child gets the view model only when the view model changed or on a full rebind, not
        // when just a boolean flipped.
        if ((dirtyFlags & 0x12L) != 0) {

            this.baseLoadingBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.noDataView.setVisibility(viewModelNoDataRetryGetNoneView8ViewVisi);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.noNetworkView.setVisibility(viewModelNoNetworkGetNoneView8ViewVisibl);
        }
        // Runs the child's pending bindings in this same pass, after its view model was set above.
        executeBindingsOn(baseLoadingBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.noDataRetry
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.noNetwork
        flag 3 (0x8L): baseLoading
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.noDataRetry.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.noDataRetry.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.noNetwork.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.noNetwork.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static ActivityBaseViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout and throws a RuntimeException that shows
        // the actual tag.
        if (!"layout/activity_base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseViewBinding(bindingComponent, view);
    }

    static {
        // Sized to the 8 views. The include sits under the view at index 1, and its binding goes
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"base_loading_view"},
            new int[] {4},
            new int[] { com.telvavan.ugou.R.layout.base_loading_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views are placed at indices 5 to 7, which the constructor casts to ivPartnerBg,
        // baseTitle and llContainer.
        sViewsWithIds.put(com.telvavan.ugou.R.id.iv_partner_bg, 5);
        sViewsWithIds.put(com.telvavan.ugou.R.id.base_title, 6);
        sViewsWithIds.put(com.telvavan.ugou.R.id.container, 7);
    }
}
