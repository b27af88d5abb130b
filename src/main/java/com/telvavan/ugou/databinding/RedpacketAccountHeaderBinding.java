/*
 * Binds the red packet account header: a frame root containing a balance container, a hint text, a
 * balance text, the myText view and a send text view. The constructor maps six slots and exposes
 * the five id-mapped views. There are no variables or observables, so data and click handling live
 * in the calling code. executeBindings only resets the dirty flags that invalidateAll sets.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class RedpacketAccountHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 5. R.id.redpacket_send lands in slot 5 and becomes sendButton, which
     * is typed as a TextView, not a Button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.redpacket_yue_container, 1);
        sViewsWithIds.put(R.id.hongbaoyue_tishi, 2);
        sViewsWithIds.put(R.id.redpacket_yue, 3);
        sViewsWithIds.put(R.id.redpacket_my, 4);
        sViewsWithIds.put(R.id.redpacket_send, 5);
    }
    // views
    public final android.widget.TextView balanceText;
    public final android.widget.RelativeLayout balanceContainer;
    public final android.widget.TextView hintText;
    private final android.widget.FrameLayout container;
    public final android.widget.TextView myText;
    public final android.widget.TextView sendButton;

    public RedpacketAccountHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the frame root at 0 plus the five ids. Each cast below must match the view
        // type the layout puts at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.hintText = (android.widget.TextView) bindings[2];
        this.container = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a marker tag to clear; the other views are found by id.
        this.container.setTag(null);
        this.myText = (android.widget.TextView) bindings[4];
        this.sendButton = (android.widget.TextView) bindings[5];
        this.balanceText = (android.widget.TextView) bindings[3];
        this.balanceContainer = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        // Requests the first pass, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    public static RedpacketAccountHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; a view that was already bound has lost
        // it and throws.
        if (!"layout/frag_redpacket_account_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RedpacketAccountHeaderBinding(bindingComponent, view);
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
            // The single full-rebind bit replaces the initial all-ones value.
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
        // Nothing to do for RedpacketAccountHeaderBinding
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock and no view is updated.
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
