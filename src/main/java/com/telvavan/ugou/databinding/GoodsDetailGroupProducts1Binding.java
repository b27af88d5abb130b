/*
 * Holds references to the views of a layout with a RelativeLayout root and one ImageView, and
 * binds no data to them. With no variables or observed objects, setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty bits. Callers fill itemImage
 * themselves.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvavan.ugou.R;

public class GoodsDetailGroupProducts1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // item_image is found by id and stored at index 1 of the mapBindings array, where the
        // constructor reads it.
        viewsWithIds.put(R.id.item_image, 1);
    }
    // views
    public final ImageView itemImage;
    private final RelativeLayout rootLayout;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsDetailGroupProducts1Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here registers for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.itemImage = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public static GoodsDetailGroupProducts1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/item_goods_detail_group_products1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailGroupProducts1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
