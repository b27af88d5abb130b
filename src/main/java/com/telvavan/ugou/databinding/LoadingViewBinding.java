package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

/**
 * The loading overlay of the base activity frame: shown while the view model's showLoading is
 * set, with the animated loading image in the middle.
 */
public class LoadingViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
    }
    // views
    public final android.widget.ImageView ivLoading;
    public final android.widget.RelativeLayout loadingLayout;
    // variables
    private LoadingViewModel viewModel;

    public LoadingViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: 0 is viewModel.showLoading.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivLoading = (android.widget.ImageView) bindings[1];
        this.loadingLayout = (android.widget.RelativeLayout) bindings[0];
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((LoadingViewModel) variable);
            return true;
        }
        return false;
    }

    public LoadingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LoadingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == com.telvavan.ugou.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean showLoading = null;
        boolean showLoadingGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                showLoading = viewModel.showLoading;
            }
            updateRegistration(0, showLoading);
            if (showLoading != null) {
                showLoadingGet = showLoading.get();
            }
            this.loadingLayout.setVisibility(showLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public static LoadingViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/base_loading_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingViewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
