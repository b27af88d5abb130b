/*
 * Looks up the same twelve ids as GoodsPhoto2Binding under a RelativeLayout root and exposes them
 * as public fields, binding no data. The one difference in the fields is that the amount view is
 * typed AmountView1. setVariable and onFieldChange always return false, since there are no
 * variables or observed objects. executeBindings only resets the dirty bits, leaving callers to
 * fill every view.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.AmountView1;

public class GoodsPhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Twelve ids resolved by mapBindings into indices 1 to 12; index 0 is the root, so the
        // array size is 13.
        viewsWithIds.put(R.id.iv_logo, 1);
        viewsWithIds.put(R.id.iv_go, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.cap, 4);
        viewsWithIds.put(R.id.cuoxiao, 5);
        viewsWithIds.put(R.id.money, 6);
        viewsWithIds.put(R.id.tv_udou, 7);
        viewsWithIds.put(R.id.money2, 8);
        viewsWithIds.put(R.id.tv_udou2, 9);
        viewsWithIds.put(R.id.view_cuoxiao, 10);
        viewsWithIds.put(R.id.view, 11);
        viewsWithIds.put(R.id.amount, 12);
    }
    // views
    public final AmountView1 amountView;
    public final TextView capView;
    public final View cuoxiaoBgView;
    public final TextView cuoxiaoView;
    public final ImageView goImage;
    public final ImageView logoImage;
    private final RelativeLayout rootLayout;
    public final TextView moneyView;
    public final TextView money2View;
    public final TextView name;
    public final TextView udouView;
    public final TextView udou2View;
    public final View view;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        // The amount slot is cast to AmountView1, so the layout must hold that type at R.id.amount
        // or this cast fails.
        this.amountView = (AmountView1) bindings[12];
        this.capView = (TextView) bindings[4];
        // view_cuoxiao and view are cast only to View, so any view type in the layout fits them.
        this.cuoxiaoBgView = (View) bindings[10];
        this.cuoxiaoView = (TextView) bindings[5];
        this.goImage = (ImageView) bindings[2];
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyView = (TextView) bindings[6];
        this.money2View = (TextView) bindings[8];
        this.name = (TextView) bindings[3];
        this.udouView = (TextView) bindings[7];
        this.udou2View = (TextView) bindings[9];
        this.view = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting the bits is all a pass does.
            this.dirtyFlags = 0;
        }
    }
    public static GoodsPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/item_goods_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsPhotoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
