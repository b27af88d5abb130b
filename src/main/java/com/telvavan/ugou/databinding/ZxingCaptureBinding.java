/*
 * Collects the views of the barcode capture screen under a RelativeLayout root: a SurfaceView
 * preview, a ViewfinderView overlay, a status TextView and a light Button, placed using the
 * id-to-slot table in sViewsWithIds. It declares no variables and observes nothing, so setVariable
 * returns false for every id and executeBindings only clears flag 0x1L.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.component.zxing.view.ViewfinderView;

public class ZxingCaptureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are the indices where mapBindings stores each view. The constructor's casts
     * read them back, so the types must match the views at those ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.viewfinder_view, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.btnLight, 4);
    }

    // views
    public final Button lightButton;
    public final SurfaceView previewView;
    public final TextView statusText;
    private final RelativeLayout mRootLayout;
    public final ViewfinderView viewfinderView;

    public ZxingCaptureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lightButton = (Button) bindings[4];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag below then links the root to
        // this binding.
        this.mRootLayout.setTag(null);
        this.previewView = (SurfaceView) bindings[1];
        this.statusText = (TextView) bindings[3];
        this.viewfinderView = (ViewfinderView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One flag only. hasPendingBindings stays true from here until executeBindings
                // resets it to 0.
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
        // No cases: every variable id is rejected with false.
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
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ZxingCaptureBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatching tag throws, so the casts in the constructor only run on this
        // layout.
        if (!"layout/activity_zxing_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZxingCaptureBinding(bindingComponent, view);
    }
}
