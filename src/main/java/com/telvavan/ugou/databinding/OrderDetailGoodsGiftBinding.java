/*
 * Binds one gift-goods row in an order detail to an OrderGoodData, filling in its count, name,
 * properties, price and image. setGoods and field-change callbacks set dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings snapshots and clears the flags. When either bit is
 * set, it computes and writes all values in one pass. Unlike the regular goods row, it shows the
 * goods name, formats the price with CommonUtils.formatDecimal, and binds no original price and no
 * gift visibility.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.OrderGoodData;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class OrderDetailGoodsGiftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views reached by id rather than by binding tag; giftText comes from slot 7 here, so the
        // constructor does not clear its tag.
        sViewsWithIds.put(R.id.order_detail_goods_gift_layout, 6);
        sViewsWithIds.put(R.id.order_detail_goods_gift, 7);
        sViewsWithIds.put(R.id.order_detail_goods_right_layout, 8);
    }

    public final TextView giftText;
    public final ImageView goodsImage;
    public final FrameLayout giftLayout;
    public final LinearLayout rightLayout;
    private final RelativeLayout rootLayout;
    public final TextView priceText;
    private final TextView goodsNumText;
    private final TextView goodsNameText;
    private final TextView propertiesText;
    private OrderGoodData goods;
    private long dirtyFlags = -1;

    public OrderDetailGoodsGiftBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the goods object at local id 0.
        super(bindingComponent, root, 1);
        // Nine slots: the root at 0, data-bound views at 1 to 5, and id-mapped views at 6 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsNumText = (TextView) bindings[3];
        this.goodsNumText.setTag(null);
        this.goodsNameText = (TextView) bindings[4];
        this.goodsNameText.setTag(null);
        this.propertiesText = (TextView) bindings[5];
        this.propertiesText.setTag(null);
        this.giftText = (TextView) bindings[7];
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.giftLayout = (FrameLayout) bindings[6];
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.rightLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and is kept apart from the 0x1 goods bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 103 goes to setGoods; other ids are reported as not set.
            case 103:
                setGoods((OrderGoodData) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(OrderGoodData Goods) {
        // Re-targets the observer registered at local id 0 to the new object, dropping the old
        // one.
        updateRegistration(0, Goods);
        this.goods = Goods;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding before scheduling the rebind.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoodsChange((OrderGoodData) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsChange(OrderGoodData Goods, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change that dirties the row, and the true return triggers a
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setGoods from being
            // lost, because its bit lands after the snapshot and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int goodsGoodsNum = 0;
        OrderGoodData goods = this.goods;
        double goodsGoodsPrice = 0;
        String goodsPropertiesStr = null;
        String goodsNum = null;
        String goodsPrice = null;
        String goodsGoodsName = null;
        String goodsGoodsPic = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Null goods leaves count and price at 0 and name, properties and image URL null, so
            // the row shows the goods_num label with 0, the currency symbol with the formatted
            // zero, empty texts and a null image URL.
            if (goods != null) {
                goodsGoodsNum = goods.getGoodsCount();
                goodsGoodsPrice = goods.getGoodsPrice();
                goodsPropertiesStr = goods.getPropertiesStr();
                goodsGoodsName = goods.getGoodsName();
                goodsGoodsPic = goods.getGoodsPic();


            }

            // Label resource followed by the count; for example, a count of 2 gives the label and
            // then "2".
            goodsNum = goodsNumText.getResources().getString(R.string.goods_num) + goodsGoodsNum;
            String formatPrice = CommonUtils.formatDecimal(goodsGoodsPrice);
            // Prepends the currency symbol resource to the formatted price.
            goodsPrice = priceText.getResources().getString(R.string.currency_symbol) + formatPrice;
        }
        // Writes only when the values above were computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.goodsNumText, goodsNum);
            TextViewBindingAdapter.setText(this.goodsNameText, goodsGoodsName);

            TextViewBindingAdapter.setText(this.propertiesText, goodsPropertiesStr);
            BindingAdapters.bindImageUrl(this.goodsImage, goodsGoodsPic);

            TextViewBindingAdapter.setText(this.priceText, goodsPrice);

        }
    }

    public static OrderDetailGoodsGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a row from another layout is never
        // cast into these fields.
        if (!"layout/item_order_detail_goods_gift_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailGoodsGiftBinding(bindingComponent, view);
    }
}
