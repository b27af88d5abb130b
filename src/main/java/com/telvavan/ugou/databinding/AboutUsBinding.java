/*
 * Gives typed access to the about-us layout's root and four text views. It takes no layout
 * variables and observes nothing, so a rebind only clears its dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * About us: the version text and the update, update-log and agreement rows, whose clicks AboutUsActivity sets.
 */
public class AboutUsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root,
        // found by its layout tag rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_aboutus_version, 1);
        sViewsWithIds.put(R.id.activity_aboutus_uptate, 2);
        sViewsWithIds.put(R.id.activity_aboutus_uptatelog, 3);
        sViewsWithIds.put(R.id.activity_aboutus_protocol, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvVersion;
    public final android.widget.TextView tvUpdate;
    public final android.widget.TextView tvUpdateLog;
    public final android.widget.TextView tvProtocol;
    private long mDirtyFlags = -1;

    public AboutUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.tvVersion = (android.widget.TextView) bindings[1];
        this.tvUpdate = (android.widget.TextView) bindings[2];
        this.tvUpdateLog = (android.widget.TextView) bindings[3];
        this.tvProtocol = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all mark, and no other bit is set in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable is accepted, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, and no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AboutUsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this exact string, spelled as it stands; a view from any other layout
        // throws.
        if (!"layout/activty_aboutus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsBinding(bindingComponent, view);
    }
}
