/*
 * Gives typed access to a pull-to-refresh list and a loading image inside a RelativeLayout root,
 * with no data bound. The constructor maps three slots and requests a rebind; executeBindings then
 * only clears the flags, since setVariable takes nothing and onFieldChange observes nothing.
 * Callers drive the list and the image through the public fields after bind or construction.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

public class FragmentHbgFightGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views with ids get slots 1 and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv, 1);
        sViewsWithIds.put(R.id.iv_loading, 2);
    }
    public final android.widget.ImageView ivLoading;
    public final com.handmark.pulltorefresh.library.expand.PullToRefreshListView listView;

    public FragmentHbgFightGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids; this also fills rootLayout, which is declared
        // near the end of the class.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLoading = (android.widget.ImageView) bindings[2];
        this.listView = (com.handmark.pulltorefresh.library.expand.PullToRefreshListView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag makes a second bind() on this view throw.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, the single rebind-all flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted, so this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock ends the pending state; no view values change.
            mDirtyFlags = 0;
        }
    }

    public static FragmentHbgFightGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag, or is null, makes bind throw instead of
        // returning a binding.
        if (!"layout/fragment_hbg_fight_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHbgFightGroupBinding(bindingComponent, view);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rebind all
    flag mapping end*/
    private final android.widget.RelativeLayout rootLayout;

}
