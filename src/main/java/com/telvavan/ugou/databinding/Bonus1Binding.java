/*
 * Looks up the bonus layout's pager and page counter text by id so that the hosting code can fill
 * them. No variables are bound, so setVariable turns down every id and executeBindings only clears
 * the dirty flags.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Level reward cards in a pager with a page counter.
 */
public class Bonus1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array. The pager lands in slot 1 and page_text in
        // slot 2, with the root in slot 0, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.page_text, 2);
    }

    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.widget.TextView pageText;
    private long mDirtyFlags = -1;

    public Bonus1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[1];
        this.pageText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value counts as a pending rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2 behind.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a variable set on this binding is dropped.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static Bonus1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag that the framework put on this layout's root when it was
        // inflated. A view with any other tag, or with none, throws, and the message shows the tag
        // that was found.
        if (!"layout/fragment_bonus1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Bonus1Binding(bindingComponent, view);
    }
}
