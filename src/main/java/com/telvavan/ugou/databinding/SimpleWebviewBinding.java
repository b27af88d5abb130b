package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * The generic H5 page: a progress bar over the web view.
 */
public class SimpleWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_pb, 1);
        sViewsWithIds.put(R.id.home_wv, 2);
    }
    // views
    public final android.widget.ProgressBar webPb;
    public final android.webkit.WebView homeWv;
    private final android.widget.RelativeLayout mboundView0;

    public SimpleWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webPb = (android.widget.ProgressBar) bindings[1];
        this.homeWv = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    // variables
    private com.telvavan.ugou.viewModel.WebViewModel viewModel;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.WebViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public com.telvavan.ugou.viewModel.WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static SimpleWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_simple_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleWebviewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
