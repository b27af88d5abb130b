/*
 * Holds references to the my-show screen: a WebView beneath a title bar with back and share
 * images, all inside a RelativeLayout root. The constructor maps four ids plus the root through
 * mapBindings and exposes them as fields. With no observed fields or variables, invalidateAll and
 * executeBindings only set and clear one flag, and hasPendingBindings reports whether it is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;

public class ActivityMyShowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 4 drive the constructor's casts; for example, R.id.activity_myshow_back is 3,
     * and bindings[3] becomes ivBack.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_myshow_webview, 1);
        sViewsWithIds.put(R.id.activity_myshow_title, 2);
        sViewsWithIds.put(R.id.activity_myshow_back, 3);
        sViewsWithIds.put(R.id.activity_myshow_share, 4);
    }

    public final ImageView ivBack;
    public final ImageView ivShare;
    public final RelativeLayout rlTitle;
    public final WebView webView;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityMyShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five entries: the root at 0 and the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.ivShare = (ImageView) bindings[4];
        this.rlTitle = (RelativeLayout) bindings[2];
        this.webView = (WebView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means a later bind() on the same view fails its tag
        // check.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass, replacing the all-ones start value.
        invalidateAll();
    }

    public static ActivityMyShowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws a RuntimeException naming the tag found.
        if (!"layout/activity_myshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyShowBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Clearing is the whole pass; this binding never writes to the WebView or images.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; false tells the caller nothing was set.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
