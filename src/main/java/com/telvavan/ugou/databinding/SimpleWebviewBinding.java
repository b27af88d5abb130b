/*
 * Holds the progress bar and web view of the simple web page layout, plus a WebViewModel variable.
 * setViewModel, or setVariable with its id, stores the model, sets bit 0x1 and queues a rebind.
 * executeBindings only clears the flags, though, so the model reaches no view. Callers read the
 * model back through getViewModel and drive the views through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binds activity_simple_webview: the page's progress bar above its web view, driven by WebViewModel.
 */
public class SimpleWebviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_pb, 1);
        sViewsWithIds.put(R.id.home_wv, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar webPb;
    public final android.webkit.WebView homeWv;
    // variables
    private com.telvavan.ugou.viewModel.WebViewModel viewModel;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SimpleWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webPb = (android.widget.ProgressBar) bindings[1];
        this.homeWv = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ors, so a pending 0x1 bit is dropped; executeBindings
            // treats every bit the same, so the result does not change.
            mDirtyFlags = 0x2L;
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
        // Only id 139 is known. The cast throws ClassCastException if the object is not a
        // WebViewModel, and any other id returns false.
        switch (variableId) {
            case 139:
                setViewModel((com.telvavan.ugou.viewModel.WebViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.WebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and reset it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property 139 changed before the rebind is
        // queued.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.WebViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static SimpleWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_simple_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleWebviewBinding(bindingComponent, view);
    }
}
