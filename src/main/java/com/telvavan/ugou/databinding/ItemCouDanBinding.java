/*
 * Binds one goods entry to a list row: the cover picture goes to the image view, and a resource
 * prefix joined with the ubean value goes to a text view. setListData stores the entry, sets dirty
 * bit 0x1, announces id 81 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock, then rewrites both views whenever
 * either bit is set. The remaining views are only exposed as public fields for outside code.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.DataSearchGoodsDataBean;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemCouDanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView goodsImage;
    public final ImageView saleOutImage;
    public final TextView goodsNameText;
    public final ImageView salesImage;
    public final TextView priceText;
    public final View addView;
    private long dirtyFlags;
    /**
     * Entry shown by this row; null is accepted and leaves coverpic and ubean null in
     * executeBindings.
     */
    private DataSearchGoodsDataBean.Data.Page.ListData listData;
    private final LinearLayout rootLayout;
    private final TextView ubeanText;

    public ItemCouDanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: slots 1 and 2 are found through their binding tags, which is why those tags
        // are cleared, and slots 3 to 7 come from the ids in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds);
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.saleOutImage = (ImageView) bindings[4];
        this.salesImage = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ubeanText = (TextView) bindings[2];
        this.ubeanText.setTag(null);
        this.goodsNameText = (TextView) bindings[5];
        this.priceText = (TextView) bindings[6];
        this.addView = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCouDanBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_cou_dan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouDanBinding(bindingComponent, view);
    }

    public void setListData(final DataSearchGoodsDataBean.Data.Page.ListData listData) {
        this.listData = listData;
        synchronized (this) {
            // Bit 0x1 marks a new entry; OR keeps a pending invalidateAll bit so one pass handles
            // both.
            this.dirtyFlags |= 0x1L;
        }
        // 81 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and reset under the lock, so a change that arrives during the pass
            // sets fresh bits and its own rebind request instead of being lost.
            this.dirtyFlags = 0L;
        }
        Object ubean = null;
        String coverpic = null, ubeanString = null;
        final DataSearchGoodsDataBean.Data.Page.ListData listData = this.listData;
        // Mask 0x3 covers both a new entry (0x1) and invalidateAll (0x2); a fresh binding has
        // flags 0x2, so 0x2 & 0x3 is nonzero and the views are filled.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (listData != null) {
                coverpic = listData.coverpic;
                ubean = listData.ubean;
            }
            // The prefix is read from the text view's resources on each pass, then joined with the
            // ubean value by string concatenation.
            ubeanString = this.ubeanText.getResources().getString(R.string.u_bean1) + ubean;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.bindImageUrl(this.goodsImage, coverpic);
            TextViewBindingAdapter.setText(this.ubeanText, ubeanString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true only for id 81; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 81:
                this.setListData((DataSearchGoodsDataBean.Data.Page.ListData) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        ItemCouDanBinding.sViewsWithIds.put(R.id.iv_salesimage, 3);
        ItemCouDanBinding.sViewsWithIds.put(R.id.iv_sale_out, 4);
        ItemCouDanBinding.sViewsWithIds.put(R.id.tv_goods_name, 5);
        ItemCouDanBinding.sViewsWithIds.put(R.id.tv_price, 6);
        ItemCouDanBinding.sViewsWithIds.put(R.id.v_add, 7);
    }
}
