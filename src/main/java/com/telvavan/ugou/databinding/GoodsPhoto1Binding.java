/*
 * Looks up the views of a photo item layout with a RelativeLayout root and exposes them: two
 * images (a logo and a background) and four text views. Nothing is bound to them here. With no
 * variables or observed objects, setVariable and onFieldChange always return false, and
 * executeBindings only resets the dirty bits. Callers set the images and texts through the public
 * fields.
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

public class GoodsPhoto1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Six ids resolved by mapBindings into indices 1 to 6; index 0 is the root, so the array
        // size is 7.
        viewsWithIds.put(R.id.iv_logo, 1);
        viewsWithIds.put(R.id.iv_bg, 2);
        viewsWithIds.put(R.id.name, 3);
        viewsWithIds.put(R.id.cap, 4);
        viewsWithIds.put(R.id.money, 5);
        viewsWithIds.put(R.id.num, 6);
    }
    // views
    public final TextView capView;
    public final ImageView bgImage;
    public final ImageView logoImage;
    private final RelativeLayout rootLayout;
    public final TextView moneyView;
    public final TextView name;
    public final TextView numView;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsPhoto1Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing registers for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);
        // The views found by id keep their tags; only the root's tag is cleared.
        this.capView = (TextView) bindings[4];
        this.bgImage = (ImageView) bindings[2];
        this.logoImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyView = (TextView) bindings[5];
        this.name = (TextView) bindings[3];
        this.numView = (TextView) bindings[6];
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
            // Clearing the bits is the whole effect of a pass; no view is written.
            this.dirtyFlags = 0;
        }
    }
    public static GoodsPhoto1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag; an untagged view throws too.
        if (!"layout/item_goods_photo1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsPhoto1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
