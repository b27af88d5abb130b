/*
 * Gives a red-packet dialog direct references to its seven child views, all located by resource
 * id: the avatar, nickname, content, blessing text, cancel and open buttons, and a details link.
 * No variable or observable is bound and this class writes no value to these views.
 * executeBindings only clears the pending flag that invalidateAll sets.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;

public class LayoutRedpacketAlertdialogBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView cancelButton;
    public final TextView viewDetailsText;
    public final ImageView openButton;
    public final TextView contentText;
    public final TextView nicknameText;
    public final CircleImageView avatar;
    public final TextView blessingText;
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Each id is paired with its slot in the bindings array. The constructor casts slot 1 to
        // CircleImageView, slots 5 and 6 to ImageView and the other slots from 2 to 7 to TextView,
        // so the layout's view types must match.
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_touxiang, 1);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_nicheng, 2);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_neirong, 3);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_zhufu, 4);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_cancel, 5);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_kai, 6);
        sViewsWithIds.put(R.id.layout_redpacket_alertdialog_chakan, 7);
    }

    public LayoutRedpacketAlertdialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; onFieldChange returns false for every slot.
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.cancelButton = (ImageView) bindings[5];
        this.viewDetailsText = (TextView) bindings[7];
        this.openButton = (ImageView) bindings[6];
        this.contentText = (TextView) bindings[3];
        this.nicknameText = (TextView) bindings[2];
        this.avatar = (CircleImageView) bindings[1];
        this.blessingText = (TextView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root was found through a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the next executeBindings.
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
            // Consuming the flag is the whole pass; no view is updated.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static LayoutRedpacketAlertdialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/layout_redpacket_alertdialog_0 and throws otherwise.
        if ("layout/layout_redpacket_alertdialog_0".equals(view.getTag())) {
            return new LayoutRedpacketAlertdialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
