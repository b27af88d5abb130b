/*
 * Gives typed access to the views of an inflated goods item layout: the goods image, its
 * container, the sales and sold-out images, and the title, price and unit text. A static table
 * maps each view id to a slot in the array that mapBindings fills from the root, and the
 * constructor casts each slot into its field. The class declares no bound variables, so
 * setVariable accepts none and executeBindings only clears the dirty flag that invalidateAll set.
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

public class BrandGoodsItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices the constructor reads back; slot 0 belongs to the
     * root layout, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivGoodsImg;
    public final ImageView ivSaleOut;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView tvUnit;
    public final ImageView ivSalesImage;
    public final RelativeLayout rlImg;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_img, 1);
        sViewsWithIds.put(R.id.category_goods_details_img, 2);
        sViewsWithIds.put(R.id.iv_salesimage, 3);
        sViewsWithIds.put(R.id.category_goods_details_sale_out, 4);
        sViewsWithIds.put(R.id.goods_details_title, 5);
        sViewsWithIds.put(R.id.goods_details_price, 6);
        sViewsWithIds.put(R.id.goods_details_u_value, 7);
    }

    public BrandGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 8 slots: the root at index 0 plus the seven ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivGoodsImg = (ImageView) bindings[2];
        this.ivSaleOut = (ImageView) bindings[4];
        this.tvPrice = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        this.tvUnit = (TextView) bindings[7];
        this.ivSalesImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this root view, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.rlImg = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit here; while it is set, hasPendingBindings reports true
            // until executeBindings resets it.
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

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the same lock the setters use, so a flag raised
            // on another thread during a pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


    }

    public static BrandGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other value, including a missing tag, throws
        // before any view is cast.
        if (!"layout/item_brand_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BrandGoodsItemBinding(bindingComponent, view);
    }
}
