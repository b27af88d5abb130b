/*
 * Looks up the views of an order item layout and exposes them for callers to fill: an image, a
 * suggestion text and a price text under a LinearLayout root. It binds no data itself. With no
 * variables or observed objects, setVariable and onFieldChange always return false, and
 * executeBindings only resets the dirty bits.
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

public class GoodsOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The three ids are resolved by mapBindings into indices 1 to 3; index 0 is the root,
        // which is why the array size is 4.
        viewsWithIds.put(R.id.iv, 1);
        viewsWithIds.put(R.id.sug, 2);
        viewsWithIds.put(R.id.price, 3);
    }
    // views
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    public final TextView priceView;
    public final TextView suggestView;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no object is ever registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[3];
        // imageView, priceView and suggestView keep their tags, and nothing in this binding writes
        // to them.
        this.suggestView = (TextView) bindings[2];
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
    public static GoodsOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/item_goods_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
