/*
 * Finds the fifteen views of the refund-service layout plus its root LinearLayout and exposes them
 * as fields. The views form three rows, each a RelativeLayout, an ImageView, two TextViews and a
 * second ImageView. The class takes no variables and observes nothing: the super call reserves
 * zero observed slots, and setVariable and onFieldChange always return false. executeBindings only
 * clears the flag that invalidateAll sets.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class RefundServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the ids slots 1 to 15 in blocks of five per row (1 to 5, 6 to 10, 11 to 15); slot 0
     * is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_refundservice_item1, 1);
        sViewsWithIds.put(R.id.activity_refundservice_item1_1, 2);
        sViewsWithIds.put(R.id.activity_refundservice_item1_2, 3);
        sViewsWithIds.put(R.id.activity_refundservice_item1_3, 4);
        sViewsWithIds.put(R.id.activity_refundservice_item1_4, 5);
        sViewsWithIds.put(R.id.activity_refundservice_item2, 6);
        sViewsWithIds.put(R.id.activity_refundservice_item2_1, 7);
        sViewsWithIds.put(R.id.activity_refundservice_item2_2, 8);
        sViewsWithIds.put(R.id.activity_refundservice_item2_3, 9);
        sViewsWithIds.put(R.id.activity_refundservice_item2_4, 10);
        sViewsWithIds.put(R.id.activity_refundservice_item3, 11);
        sViewsWithIds.put(R.id.activity_refundservice_item3_1, 12);
        sViewsWithIds.put(R.id.activity_refundservice_item3_2, 13);
        sViewsWithIds.put(R.id.activity_refundservice_item3_3, 14);
        sViewsWithIds.put(R.id.activity_refundservice_item3_4, 15);
    }

    // views
    public final RelativeLayout item1Container;
    public final ImageView item1Icon;
    public final TextView item1Title;
    public final TextView item1Subtitle;
    public final ImageView item1Arrow;
    public final RelativeLayout item2Container;
    public final ImageView item2Icon;
    public final TextView item2Title;
    public final TextView item2Subtitle;
    public final ImageView item2Arrow;
    public final RelativeLayout item3Container;
    public final ImageView item3Icon;
    public final TextView item3Title;
    public final TextView item3Subtitle;
    public final ImageView item3Arrow;
    private final LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RefundServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since no variable is watched.
        super(bindingComponent, root, 0);
        // Fills 16 slots, the root plus the 15 ids; each cast must match the layout's widget type
        // or construction throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.item1Container = (RelativeLayout) bindings[1];
        this.item1Icon = (ImageView) bindings[2];
        this.item1Title = (TextView) bindings[3];
        this.item1Subtitle = (TextView) bindings[4];
        this.item1Arrow = (ImageView) bindings[5];
        this.item2Container = (RelativeLayout) bindings[6];
        this.item2Icon = (ImageView) bindings[7];
        this.item2Title = (TextView) bindings[8];
        this.item2Subtitle = (TextView) bindings[9];
        this.item2Arrow = (ImageView) bindings[10];
        this.item3Container = (RelativeLayout) bindings[11];
        this.item3Icon = (ImageView) bindings[12];
        this.item3Title = (TextView) bindings[13];
        this.item3Subtitle = (TextView) bindings[14];
        this.item3Arrow = (ImageView) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, the only bit this class uses, and queues a pass that just clears it.
        invalidateAll();
    }
    public static RefundServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout, including one with no tag.
        if (!"layout/activity_refundservice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefundServiceBinding(bindingComponent, view);
    }
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings zeroes the flag.
        if (mDirtyFlags != 0) {
        return true;
        }
    }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No cases, so every variable id is refused with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            // Bit 0x1 stands for a full invalidation; with no variables there is no other bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, every notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flag under the lock is the whole pass; no view is written.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    }
}
