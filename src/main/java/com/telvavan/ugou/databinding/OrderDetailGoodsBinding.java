/*
 * Binds one order-detail goods row to an OrderGoodData, turning its count, price, original price,
 * properties, image URL and gift flag into view text, visibility and an image load. setGoods
 * stores the object, registers it as the observed field at local id 0 and sets dirty bit 0x1. A
 * field change reported by the object also sets 0x1, while invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock, computes the display values when either bit is set,
 * and writes them to the views in one pass.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.OrderGoodData;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class OrderDetailGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only views without a binding expression are found by id here; the data-bound views are
        // found through their binding tags, which the constructor clears afterward.
        sViewsWithIds.put(R.id.order_detail_goods_gift_layout, 7);
        sViewsWithIds.put(R.id.order_detail_goods_right_layout, 8);
        sViewsWithIds.put(R.id.order_detail_goods_right_btn, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
    }

    public final FrameLayout giftLayout;
    public final ImageView goodsImage;
    public final Button rightButton;
    public final RelativeLayout rightLayout;
    private final RelativeLayout rootLayout;
    private final TextView priceText;
    private final TextView goodsNumText;
    private final TextView propertiesText;
    public final TextView giftText;
    /**
     * Last object passed to setGoods; it may be null, in which case executeBindings shows default
     * values.
     */
    private OrderGoodData goods;
    public final TextView nameText;
    public final TextView originalPriceText;
    private long dirtyFlags = -1;

    public OrderDetailGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only goods, at local id 0, is registered.
        super(bindingComponent, root, 1);
        // 11 slots: the root at 0, tag-bound views at 1 to 6, and the id-mapped views at 7 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.goodsNumText = (TextView) bindings[5];
        this.goodsNumText.setTag(null);
        this.propertiesText = (TextView) bindings[6];
        this.propertiesText.setTag(null);
        this.giftText = (TextView) bindings[2];
        this.giftText.setTag(null);
        this.giftLayout = (FrameLayout) bindings[7];
        this.goodsImage = (ImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.originalPriceText = (TextView) bindings[4];
        this.originalPriceText.setTag(null);
        this.rightButton = (Button) bindings[9];
        this.rightLayout = (RelativeLayout) bindings[8];
        this.nameText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything; it is kept distinct from 0x1 so both causes can be
            // recorded, and executeBindings tests their union 0x3.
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
            // Id 103 is the variable this class routes to setGoods; any other id returns false so
            // the caller knows it was not applied.
            case 103:
                setGoods((OrderGoodData) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(OrderGoodData Goods) {
        // Moves the change listener from the previous object to the new one at local id 0, so
        // later field changes on this object reach onFieldChange.
        updateRegistration(0, Goods);
        this.goods = Goods;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the goods variable changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only registered field, so other ids fall through to false.
                return onGoodsChange((OrderGoodData) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsChange(OrderGoodData Goods, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; returning true asks the base class to schedule
            // a rebind, while other field ids are ignored.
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
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int goodsGiftVISIBLEGONE = 0;
        String goodsNumPadding = null;
        int goodsIsGift = 0;
        int goodsGoodsNum = 0;
        String goodsPropertiesStr = null;
        String goodsOriginalPricePadding = null;
        String goodsGoodsPic = null;
        double goodsOriginalPriceDecimal = 0;
        OrderGoodData goods = this.goods;
        String goodsPricePadding = null;
        double goodsPrice = 0;

        // True when the goods object changed (0x1) or a full invalidate happened (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With null goods the count, gift flag and prices stay 0 and the strings stay null, so
            // the row shows the goods_num label followed by 0, zero prices after the currency
            // symbol, empty properties, hidden gift text and an image bind with a null URL.
            if (goods != null) {
                goodsGoodsNum = goods.getGoodsCount();
                goodsIsGift = goods.getIsGift();
                goodsPrice = goods.getGoodsPrice();
                goodsPropertiesStr = goods.getPropertiesStr();
                goodsGoodsPic = goods.getGoodsPic();

                goodsOriginalPriceDecimal = goods.getOriginalPrice();
            }

            // Label resource text followed by the count; for example, a count of 3 yields the
            // label and then "3".
            goodsNumPadding = goodsNumText.getResources().getString(R.string.goods_num) + goodsGoodsNum;

            // Only the value 1 counts as a gift; 0, 2 or any other value hides the gift text.
            boolean goodsIsGiftTrue = goodsIsGift == 1;

            String priceDecimal = CommonUtils.formatPrice(goodsPrice);

            String priceOriginalPrice = CommonUtils.formatPrice(goodsOriginalPriceDecimal);

            dirtyFlags = (dirtyFlags & 0x3L) != 0 ? (goodsIsGiftTrue) ? (dirtyFlags | 0x8L)
                    : dirtyFlags | 0x4L : dirtyFlags;

            goodsGiftVISIBLEGONE = (goodsIsGiftTrue) ? View.VISIBLE : View.GONE;

            // Prepends the currency symbol resource to the price formatted by CommonUtils.
            goodsPricePadding = priceText.getResources().getString(R.string.currency_symbol) + priceDecimal;


            goodsOriginalPricePadding = originalPriceText.getResources().getString(R.string.currency_symbol) + priceOriginalPrice;
        }
        // Same mask as above, so views are touched only when the values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, goodsPricePadding);

            TextViewBindingAdapter.setText(this.goodsNumText, goodsNumPadding);

            TextViewBindingAdapter.setText(this.propertiesText, goodsPropertiesStr);
            this.giftText.setVisibility(goodsGiftVISIBLEGONE);
            // Image loading is delegated to the shared BindingAdapters helper with the URL, which
            // is null when goods is null.
            BindingAdapters.bindImageUrl(this.goodsImage, goodsGoodsPic);

            TextViewBindingAdapter.setText(this.originalPriceText, goodsOriginalPricePadding);

        }
    }

    public static OrderDetailGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's, throwing before the constructor casts any
        // slot.
        if (!"layout/item_order_detail_goods_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailGoodsBinding(bindingComponent, view);
    }
}
