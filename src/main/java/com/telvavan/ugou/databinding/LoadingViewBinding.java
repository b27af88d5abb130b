/*
 * Shows or hides the loading layout according to a LoadingViewModel's showLoading flag.
 * setViewModel registers the view model in observed slot 0, raises bit 1 and requests a rebind.
 * Each binding pass re-registers slot 1 on the current view model's showLoading, so a flag change
 * reaches onFieldChange, raises bit 2 and leads to another pass. invalidateAll sets bit 4. Any of
 * the three bits makes executeBindings recompute visibility. ivLoading and progressView are only
 * exposed, never set here.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.viewModel.base.LoadingViewModel;

/**
 * Binds the loading layer of the base frame: the layout is shown while the view model's showLoading
 * is set; ivLoading takes the loading animation, and dialogs that include the layer show progressView.
 */
public class LoadingViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.iv_loading, 1);
        // The loading image goes to slot 1 and the progress bar to slot 2; the root layout is slot
        // 0.
        sViewsWithIds.put(com.telvavan.ugou.R.id.progress_view, 2);
    }
    // views
    public final android.widget.RelativeLayout loadingLayout;
    public final android.widget.ImageView ivLoading;
    public final android.widget.ProgressBar progressView;
    // variables
    private LoadingViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public LoadingViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 is the view model, 1 its showLoading flag.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadingLayout = (android.widget.RelativeLayout) bindings[0];
        this.loadingLayout.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[1];
        this.progressView = (android.widget.ProgressBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for a full invalidate, above bit 1 (view model) and bit 2
            // (showLoading).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the viewModel id leaves the binding unchanged and returns false.
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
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
        // Registering first moves the listener off the previous view model; passing null just
        // drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of the view model (slot 0) or of showLoading (slot 1) is recorded.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1 and slot 1 to bit 2. For example, showLoading.set(true) arrives
            // as slot 1, sets 0x2, and the next pass shows the layout.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        // Mask 0x7 covers all three bits, so any change, or a full invalidate, recomputes the
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.showLoading
                viewModelShowLoading = viewModel.showLoading;
            }
            // Runs on every pass, even with a null view model. The slot-1 listener therefore
            // follows the showLoading of whichever view model is current, and is dropped when
            // there is none.
            updateRegistration(1, viewModelShowLoading);
            if (viewModelShowLoading != null) {
                // With no view model or no flag, this stays false and the layout is hidden.
                viewModelShowLoadingGet = viewModelShowLoading.get();
            }
            // read viewModel.showLoading.get() ? View.VISIBLE : View.GONE
            this.loadingLayout.setVisibility(viewModelShowLoadingGet ? View.VISIBLE : View.GONE);
        }
    }

    public static LoadingViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates base_loading_view through DataBindingUtil, which returns the binding for it;
        // the root and attach arguments are passed straight on.
        return android.databinding.DataBindingUtil.<LoadingViewBinding>inflate(inflater, com.telvavan.ugou.R.layout.base_loading_view, root, attachToRoot);
    }

    public static LoadingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's generated tag is accepted.
        if (!"layout/base_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingViewBinding(bindingComponent, view);
    }
}
