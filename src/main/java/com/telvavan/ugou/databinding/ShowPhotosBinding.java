/*
 * Binds the full-screen photo pager layout by looking up its root and four id'd views once, in the
 * constructor, and exposing the four as final fields. No values are bound, so the rebind cycle
 * only clears the dirty flag. The constructor maps the views, stores this binding on the root and
 * calls invalidateAll, which queues one empty executeBindings pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * Binding of the full-screen photo pager: the pager, the page count, and the back and delete buttons. No variables.
 */
public class ShowPhotosBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1, and the array size of 5 in the constructor must stay one above the highest
     * slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.show_photos_vp, 1);
        sViewsWithIds.put(R.id.show_photos_back_iv, 2);
        sViewsWithIds.put(R.id.show_photos_num, 3);
        sViewsWithIds.put(R.id.show_photos_delete_iv, 4);
    }
    // views
    public final android.support.v4.view.ViewPager photosVp;
    public final android.widget.ImageView backIv;
    public final android.widget.TextView photosNum;
    public final android.widget.ImageView deleteIv;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1; any non-zero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ShowPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.photosVp = (android.support.v4.view.ViewPager) bindings[1];
        this.backIv = (android.widget.ImageView) bindings[2];
        this.photosNum = (android.widget.TextView) bindings[3];
        this.deleteIv = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables, so every id is refused with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ShowPhotosBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or names any other layout fails the check and throws, with the
        // actual tag in the message.
        if (!"layout/activity_show_photos_layout_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowPhotosBinding(bindingComponent, view);
    }
}
