/*
 * Holds typed references to a progress bar and a web view inside a root LinearLayout. The layout
 * has no binding variables or observed objects, so a rebind only resets the dirty flags. All
 * behaviour comes from code using the public fields.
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

public class ActivityFavorableZoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    public final WebView webView;

    static {
        // Slots 1 and 2 are found by view id; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.web_pb_bar, 1);
        sViewsWithIds.put(R.id.wv, 2);
    }

    public ActivityFavorableZoneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a local id to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped views keep their tags.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        // Sets flag 1, so hasPendingBindings stays true until the first pass runs.
        invalidateAll();
    }

    public static ActivityFavorableZoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag of variant 0 of this layout is accepted; anything else throws.
        if ("layout/activity_favorable_zone_0".equals(view.getTag())) {
            return new ActivityFavorableZoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound values, so the pass only resets the flags.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every notification returns false because no slot exists.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        switch (variableId) {
            default:
                return false;
        }
    }
}
