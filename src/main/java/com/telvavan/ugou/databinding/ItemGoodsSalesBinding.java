/*
 * Binds one goods cell. setGoodsDatas, or setVariable with BR.goodsDatas, stores the item, sets
 * bit 0x1, notifies BR.goodsDatas and requests a rebind. executeBindings then loads the item's
 * cover picture URL into coverImage through BindingAdapters.bindImageUrl. invalidateAll uses bit
 * 0x2 and the pass tests 0x3, so either a fresh item or a full invalidation reloads the picture.
 * The other six views are only located and exposed; nothing here writes them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.telvavan.ugou.R;

/**
 * A hot-sales goods cell; the cover picture comes from goodsDatas, the texts are set by GoodsSalesAdapter.
 */
public class ItemGoodsSalesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These entries fill slots 2 to 7. Slot 1 (coverImage) has no entry and is found through
        // its binding tag instead; slot 0 is the root.
        sViewsWithIds.put(R.id.image_layout, 2);
        sViewsWithIds.put(R.id.sales_image, 3);
        sViewsWithIds.put(R.id.sale_out_image, 4);
        sViewsWithIds.put(R.id.goods_name_text, 5);
        sViewsWithIds.put(R.id.sales_price_text, 6);
        sViewsWithIds.put(R.id.u_bean_text, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView coverImage;
    public final android.widget.RelativeLayout imageLayout;
    public final android.widget.ImageView salesImage;
    public final android.widget.ImageView saleOutImage;
    public final android.widget.TextView goodsNameText;
    public final android.widget.TextView salesPriceText;
    public final android.widget.TextView uBeanText;
    private com.telvavan.ugou.model.GoodsDatas goodsDatas;
    /**
     * -1 until invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGoodsSalesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the cover image and the six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        // Clears the binding tag through which mapBindings found this view, as is done for the
        // root.
        this.coverImage.setTag(null);
        this.imageLayout = (android.widget.RelativeLayout) bindings[2];
        this.salesImage = (android.widget.ImageView) bindings[3];
        this.saleOutImage = (android.widget.ImageView) bindings[4];
        this.goodsNameText = (android.widget.TextView) bindings[5];
        this.salesPriceText = (android.widget.TextView) bindings[6];
        this.uBeanText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and is tested together with 0x1 in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Compares against the generated BR id rather than a literal number; any other id returns
        // false.
        if (variableId == com.telvavan.ugou.BR.goodsDatas) {
            setGoodsDatas((com.telvavan.ugou.model.GoodsDatas) variable);
            return true;
        }
        return false;
    }

    public void setGoodsDatas(com.telvavan.ugou.model.GoodsDatas goodsDatas) {
        this.goodsDatas = goodsDatas;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the change before the rebind is scheduled.
        notifyPropertyChanged(com.telvavan.ugou.BR.goodsDatas);
        super.requestRebind();
    }

    public com.telvavan.ugou.model.GoodsDatas getGoodsDatas() {
        return goodsDatas;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setter arriving mid-pass sets
            // them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null URL, and bindImageUrl decides what the image shows then.
            // Right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the first
            // pass calls this even before any item is set.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.coverImage, goodsDatas == null ? null : goodsDatas.getCoverpic());
        }
    }

    public static ItemGoodsSalesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout throws before the eight casts run.
        if (!"layout/item_goods_sales_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoodsSalesBinding(bindingComponent, view);
    }
}
