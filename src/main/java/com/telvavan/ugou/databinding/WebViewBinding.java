/*
 * Holds the progress bar and WebView of the web page layout under a LinearLayout root, mapped by
 * id in the constructor. A BrandDetailViewModel can be set through setVariable id 139, and a
 * fieldId 0 change from local field 0 sets flag 0x1L. executeBindings only takes and clears the
 * flags without writing to either view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.BrandDetailViewModel;

public class WebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_pb_bar, 1);
        // The progress bar lands in slot 1 and the web view in slot 2. The constructor casts by
        // these indices, so the two must stay in step.
        sViewsWithIds.put(R.id.home_wv, 2);
    }

    // views
    public final WebView webView;
    public final ProgressBar progressBar;
    private final LinearLayout mboundView0;
    // variables
    private BrandDetailViewModel mViewModel;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 3 slots: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.webView = (WebView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since 0x2L already marks everything as stale.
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
        switch(variableId) {
        case 139 :
            setViewModel((com.telvavan.ugou.viewModel.BrandDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BrandDetailViewModel ViewModel) {
        // Stores the reference only, with no registration or rebind request.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives during this
            // call sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BrandDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BrandDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model flag; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static WebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null or mismatching tag with a RuntimeException before constructing.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }
}
