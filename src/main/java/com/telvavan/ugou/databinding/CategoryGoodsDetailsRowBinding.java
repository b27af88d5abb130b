/*
 * Holds typed references to a goods list row: the goods image, the sales and sold-out images, the
 * favourite text, title, price and unit. This row layout has no image container, so it uses one
 * slot fewer than the grid cell. A GoodsListViewModel arrives through setVariable with id 29 or
 * through setViewModel and is only stored; executeBindings writes to no view. Dirty flags follow
 * the same scheme: 0x2 from invalidateAll, 0x1 from a whole-object change notice, both cleared on
 * each pass.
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
import com.telvavan.ugou.viewModel.GoodsListViewModel;

public class CategoryGoodsDetailsRowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the seven child view ids to slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivGoodsImg;
    public final ImageView ivSaleOut;
    public final TextView tvFavorite;
    public final TextView tvPrice;
    public final TextView tvTitle;
    public final TextView tvUnit;
    public final ImageView ivSalesImage;
    private final LinearLayout rootLayout;
    private GoodsListViewModel viewModel;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.category_goods_details_img, 1);
        sViewsWithIds.put(R.id.iv_goods_salesimage, 2);
        sViewsWithIds.put(R.id.favorite_zone, 3);
        sViewsWithIds.put(R.id.category_goods_details_sale_out, 4);
        sViewsWithIds.put(R.id.goods_details_title, 5);
        sViewsWithIds.put(R.id.goods_details_price, 6);
        sViewsWithIds.put(R.id.goods_details_u_value, 7);
    }

    public CategoryGoodsDetailsRowBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot for local field id 0, the view model.
        super(bindingComponent, root, 1);
        // 8 slots: the root plus seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivGoodsImg = (ImageView) bindings[1];
        this.ivSaleOut = (ImageView) bindings[4];
        this.tvFavorite = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        this.tvUnit = (TextView) bindings[7];
        this.ivSalesImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the view has been mapped; setRootTag then attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; onChangeViewModel uses 0x1.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 29 selects viewModel; an unknown id leaves variableSet false.
            case 29:
                setViewModel((GoodsListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Routes notices from the object in slot 0; other slots return false.
                return onChangeViewModel((GoodsListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(GoodsListViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed; other field ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    public void setViewModel(GoodsListViewModel viewModel) {
        // Stores the model without raising a flag or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock; nothing in this layout reads them afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CategoryGoodsDetailsRowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this row layout's name is accepted; anything else throws.
        if (!"layout/item_category_goods_details_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryGoodsDetailsRowBinding(bindingComponent, view);
    }
}
