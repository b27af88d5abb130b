/*
 * Exposes the progress bar and WebView of the withdraw detail layout under a LinearLayout root,
 * found once in the constructor by the ids in sViewsWithIds. No variables or observable fields
 * exist, so setVariable rejects every id, onFieldChange returns false and executeBindings only
 * clears the single flag 0x1L.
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

public class WithdrawDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.web_pb_bar, 1);
        sViewsWithIds.put(R.id.withdraw_detail_wv, 2);
    }

    // views
    public final ProgressBar progressBar;
    public final WebView webView;
    private final LinearLayout mboundView0;

    public WithdrawDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, which matches onFieldChange ignoring every id.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 and 2 are the progress bar and the web view, matching
        // the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The only flag. hasPendingBindings stays true until executeBindings resets it to
                // 0.
                mDirtyFlags = 0x1L;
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
        // No cases, so every variable id is rejected.
        switch(variableId) {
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static WithdrawDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a view tagged with this layout is bound.
        if (!"layout/activity_withdraw_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawDetailBinding(bindingComponent, view);
    }
}
