/*
 * Binds the commission header layout: a linear root holding a tip text, a balance text, a smaller
 * balance text and a withdraw button. Construction maps five slots, exposes the four id-mapped
 * views as public finals and keeps the root privately. The binding holds no data variables, so its
 * only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class ComsionHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are the same four ids and slots 1 to 4 as in ComsionHeader2Binding, so both classes
     * expose tipText, balanceText, balanceSmallText and withdrawButton at matching indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ketixian_tishi, 1);
        sViewsWithIds.put(R.id.ketixian_yue, 2);
        sViewsWithIds.put(R.id.ketixian_yue_sm, 3);
        sViewsWithIds.put(R.id.ketixian_tixian, 4);
    }
    // views
    public final android.widget.TextView balanceSmallText;
    public final android.widget.TextView balanceText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tipText;
    public final android.widget.Button withdrawButton;

    public ComsionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids above. A mismatched view type at one of these
        // ids fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tipText = (android.widget.TextView) bindings[1];
        this.withdrawButton = (android.widget.Button) bindings[4];
        this.balanceText = (android.widget.TextView) bindings[2];
        this.balanceSmallText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker; bind checks that marker, so it cannot accept this view
        // again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ComsionHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout marker string is accepted. Anything else, null included, raises a
        // RuntimeException.
        if (!"layout/frag_comsion_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComsionHeaderBinding(bindingComponent, view);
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the full-rebind flag, the only bit in this binding's mapping.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do for ComsionHeaderBinding
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags atomically with respect to invalidateAll. No view is
            // touched, so the pass has no visible effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
