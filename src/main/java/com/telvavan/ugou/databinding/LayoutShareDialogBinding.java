/*
 * Gives a share dialog direct references to four option rows and a cancel text, all located by
 * resource id, with no data bound. invalidateAll sets a single pending bit and executeBindings
 * only clears it, so hasPendingBindings is false after each pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class LayoutShareDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancelText;
    public final LinearLayout favoritesLayout;
    public final LinearLayout momentsLayout;
    public final LinearLayout qrcodesLayout;
    public final LinearLayout wechatLayout;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 5 must line up with the casts in the constructor: slots 1 to 4 are
        // LinearLayouts and slot 5 is the TextView.
        sViewsWithIds.put(R.id.ll_qrcodes, 1);
        sViewsWithIds.put(R.id.ll_wechat, 2);
        sViewsWithIds.put(R.id.ll_moments, 3);
        sViewsWithIds.put(R.id.ll_favorites, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    public LayoutShareDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.favoritesLayout = (LinearLayout) bindings[4];
        this.momentsLayout = (LinearLayout) bindings[3];
        this.qrcodesLayout = (LinearLayout) bindings[1];
        this.wechatLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use; it makes hasPendingBindings true until the next bind.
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
            // Nothing is bound, so consuming the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LayoutShareDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view from any other layout is rejected with a RuntimeException that names its
        // tag.
        if ("layout/layout_share_dialog_0".equals(view.getTag())) {
            return new LayoutShareDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
