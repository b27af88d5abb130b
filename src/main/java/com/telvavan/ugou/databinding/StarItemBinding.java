/*
 * Gives typed access to the fourteen views of an item layout without binding any data. Thirteen
 * views are found by resource id, and the root is found by its binding tag. No observables are
 * reserved, setVariable rejects every id, and executeBindings only resets the dirty flag, so
 * callers must fill the views themselves through the public fields. The constructor still calls
 * invalidateAll, which makes one pass that writes nothing.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class StarItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 1 to 13 map one-to-one to slots 1 to 13, and slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_star, 1);
        sViewsWithIds.put(R.id.ll_bonus_top_bg, 2);
        sViewsWithIds.put(R.id.tv_bonus_title, 3);
        sViewsWithIds.put(R.id.tv_iscurrent_star, 4);
        sViewsWithIds.put(R.id.tv_fuli, 5);
        sViewsWithIds.put(R.id.tv_bonus_coupon, 6);
        sViewsWithIds.put(R.id.ll_bonus_middle_bg, 7);
        sViewsWithIds.put(R.id.tv_bonus_indexstr, 8);
        sViewsWithIds.put(R.id.tv_bonus_recordtime, 9);
        sViewsWithIds.put(R.id.ll_bonus_bottom_bg, 10);
        sViewsWithIds.put(R.id.tv_bonus_currentindexstr, 11);
        sViewsWithIds.put(R.id.tv_quxiaofei, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
    }

    public final ImageView arrowIcon;
    public final ImageView starIcon;
    public final LinearLayout bottomBg;
    public final TextView couponText;
    public final TextView currentIndexText;
    public final TextView currentStarText;
    public final TextView cancelFeeText;
    public final TextView fuliText;
    public final TextView indexText;
    public final TextView recordTimeText;
    public final TextView titleText;
    public final LinearLayout middleBg;
    public final LinearLayout topBg;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public StarItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots means nothing is ever registered, so no local id can reach
        // onFieldChange.
        super(bindingComponent, root, 0);
        // Fourteen slots hold the root plus the thirteen views listed in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.arrowIcon = (ImageView) bindings[13];
        this.starIcon = (ImageView) bindings[1];
        this.bottomBg = (LinearLayout) bindings[10];
        this.couponText = (TextView) bindings[6];
        this.currentIndexText = (TextView) bindings[11];
        this.currentStarText = (TextView) bindings[4];
        this.cancelFeeText = (TextView) bindings[12];
        this.fuliText = (TextView) bindings[5];
        this.indexText = (TextView) bindings[8];
        this.recordTimeText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[3];
        this.middleBg = (LinearLayout) bindings[7];
        this.topBg = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear. Views found by id keep whatever tag they
        // have.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because the only state here is whether a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No ids are declared, so every variable is rejected.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always falls through, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag lets hasPendingBindings return false after the first pass. No view
            // is written.
            mDirtyFlags = 0;
        }
    }

    public static StarItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind throws unless the root's tag matches this layout's tag string.
        if (!"layout/item_star_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StarItemBinding(bindingComponent, view);
    }
}
