/*
 * Exposes the views of a share-by-QR-code dialog, all located by resource id: an image container
 * holding an image, a loading bar and a delete icon, plus four share option rows. This class binds
 * no data and never writes to these views. invalidateAll and executeBindings only set and clear
 * one pending bit.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;

public class LayoutShareQrcodeDialogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView deleteImage;
    public final ImageView imageView;
    public final LinearLayout favoritesLayout;
    public final LinearLayout momentsLayout;
    public final ProgressBar loadingBar;
    public final RelativeLayout containerLayout;
    private final LinearLayout rootLayout;
    public final LinearLayout qrcodesLayout;
    public final LinearLayout wechatLayout;
    private long dirtyFlags = -1;

    static {
        // Slot order follows this table: 1 is the RelativeLayout container, 2 and 4 are
        // ImageViews, 3 is the ProgressBar and 5 to 8 are LinearLayouts; the constructor's casts
        // depend on it.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.loading_bar, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.ll_qrcodes, 5);
        sViewsWithIds.put(R.id.ll_wechat, 6);
        sViewsWithIds.put(R.id.ll_moments, 7);
        sViewsWithIds.put(R.id.ll_favorites, 8);
    }

    public LayoutShareQrcodeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, sViewsWithIds);
        this.deleteImage = (ImageView) bindings[4];
        this.imageView = (ImageView) bindings[2];
        this.favoritesLayout = (LinearLayout) bindings[8];
        this.momentsLayout = (LinearLayout) bindings[7];
        this.qrcodesLayout = (LinearLayout) bindings[5];
        this.wechatLayout = (LinearLayout) bindings[6];
        this.loadingBar = (ProgressBar) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view found through a binding tag, so it is the only one whose tag
        // is cleared.
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use.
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
            // Clears the bit; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LayoutShareQrcodeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is layout/layout_share_qrcode_dialog_0.
        if ("layout/layout_share_qrcode_dialog_0".equals(view.getTag())) {
            return new LayoutShareQrcodeDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
