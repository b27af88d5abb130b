/*
 * Holds direct references to the root LinearLayout of an upload-photo list item and to its image
 * view, which is found by id rather than through a binding expression. There are no variables or
 * observed fields, so setVariable and onFieldChange always return false, and executeBindings only
 * clears the pending flag.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class ItemUploadPhotoListBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView uploadPhotoImage;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The view with id upload_photo_img fills slot 1 of the bindings array; the root takes
        // slot 0.
        sViewsWithIds.put(R.id.upload_photo_img, 1);
    }

    public ItemUploadPhotoListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Unlike the root, this view keeps its tag, since it was located by id and not by a
        // binding tag.
        this.uploadPhotoImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing the flag under the lock is all a bind does here; nothing is written to the
            // views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ItemUploadPhotoListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name item_upload_photo_list_0, throwing an exception
        // with the tag it found.
        if ("layout/item_upload_photo_list_0".equals(view.getTag())) {
            return new ItemUploadPhotoListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
