/*
 * Shows one cart product from a GoodsData: a checkbox that follows the selection flag, the name,
 * the SKU name and a U-bean text. It also sets three visibilities, driven by the deliverable and
 * goodsStatus values. setGoods, or setVariable with id 59, registers the item under local id 0,
 * sets bit 0x1 and requests a rebind, and whole-object change notifications set the same bit.
 * executeBindings reads the item once and writes the seven bound views together whenever bit 0x1
 * or the full-rebind bit 0x2 is set. Four more views are found by id and exposed as public fields
 * for other code to fill.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsData;
import com.telvavan.ugou.ui.view.AmountView;

import java.math.BigDecimal;

public class ShoppingCarProductContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These four views have no binding tag, so mapBindings finds them by resource id and puts them
     * in slots 8 to 11. They are only exposed as fields, and executeBindings never writes them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.iv_goods_img, 9);
        sViewsWithIds.put(R.id.iv_storage, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
    }

    public final CheckBox checkBox;
    public final LinearLayout contentLayout;
    public final AmountView amountView;
    public final ImageView deliverableIcon;
    public final ImageView goodsImage;
    public final ImageView storageIcon;
    public final ImageView statusIcon;
    public final TextView priceText;
    private GoodsData mGoods;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView goodsName;
    private final TextView skuName;
    private final TextView ubeanText;

    public ShoppingCarProductContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // There are twelve slots. Slots 0 to 7 are tagged views that get their tags cleared below,
        // and slots 8 to 11 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        // Views found by id keep their tags, because only binding tags are cleared.
        this.contentLayout = (LinearLayout) bindings[8];
        this.amountView = (AmountView) bindings[7];
        this.amountView.setTag(null);
        this.deliverableIcon = (ImageView) bindings[3];
        this.deliverableIcon.setTag(null);
        this.goodsImage = (ImageView) bindings[9];
        this.storageIcon = (ImageView) bindings[10];
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsName = (TextView) bindings[4];
        this.goodsName.setTag(null);
        this.skuName = (TextView) bindings[5];
        this.skuName.setTag(null);
        this.ubeanText = (TextView) bindings[6];
        this.ubeanText.setTag(null);
        this.priceText = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit, and 0x1 is the goods bit, so the mask 0x3 used below
            // covers both.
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
        // Only variable id 59 is accepted, and all other ids return false.
        if (59 == variableId) {
            setGoods((GoodsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(GoodsData Goods) {
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoods((GoodsData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoods(GoodsData Goods, int fieldId) {
        switch (fieldId) {
            // Only the "all properties" field id 0 dirties the row. Notifications about a single
            // property return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal goodsUbean = null;
        java.lang.String ubeanTextJavaLangStringResourcesGetStringUbeanTextR = null;
        int goodsDeliverable = 0;
        boolean deliverableIsZero = false;
        java.lang.String goodsSkuName = null;
        boolean goodsStatusEqualTwo = false;
        java.lang.String goodsNameText = null;
        boolean goodsSelected = false;
        int deliverableVisibility = 0;
        int statusIconVisibility = 0;
        int amountViewVisibility = 0;
        com.telvavan.ugou.model.GoodsData goods = mGoods;
        int goodsGoodsStatus = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item the defaults apply: the checkbox is unchecked, the texts are null,
            // and deliverable 0 makes the deliverable icon visible. Status 0 leaves the amount
            // view visible and the status icon gone. The U-bean text becomes the label followed by
            // "null".
            if (goods != null) {
                // read goods.ubean
                goodsUbean = goods.ubean;
                // read goods.deliverable
                goodsDeliverable = goods.deliverable;
                // read goods.goodsStatus
                goodsGoodsStatus = goods.goodsStatus;
                // read goods.name
                goodsNameText = goods.name;
                // read goods.skuName
                goodsSkuName = goods.skuName;
                // read goods.isSelect
                goodsSelected = goods.isSelect;
            }


            // read @string/u_bean + goods.ubean
            ubeanTextJavaLangStringResourcesGetStringUbeanTextR = (ubeanText.getResources().getString(R.string.u_bean)) + (goodsUbean);
            // read goods.deliverable == 0
            deliverableIsZero = (goodsDeliverable == 0);
            // read goods.goodsStatus == 2
            goodsStatusEqualTwo = (goodsGoodsStatus == 2);
            if ((dirtyFlags & 0x3L) != 0) {
                if (deliverableIsZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (goodsStatusEqualTwo) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // read goods.goodsStatus == 2 ? View.INVISIBLE : View.VISIBLE
            amountViewVisibility = goodsStatusEqualTwo ? View.INVISIBLE : View.VISIBLE;
            // read goods.goodsStatus == 2 ? View.VISIBLE : View.GONE
            statusIconVisibility = goodsStatusEqualTwo ? View.VISIBLE : View.GONE;
            // read goods.deliverable == 0 ? View.VISIBLE : View.GONE
            deliverableVisibility = deliverableIsZero ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // This adapter calls setChecked only when the state differs, so an unchanged value
            // does not fire the checkbox's change listener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, goodsSelected);
            this.amountView.setVisibility(amountViewVisibility);
            this.deliverableIcon.setVisibility(deliverableVisibility);
            this.statusIcon.setVisibility(statusIconVisibility);
            TextViewBindingAdapter.setText(this.goodsName, goodsNameText);
            TextViewBindingAdapter.setText(this.skuName, goodsSkuName);
            TextViewBindingAdapter.setText(this.ubeanText, ubeanTextJavaLangStringResourcesGetStringUbeanTextR);
        }
    }

    public static ShoppingCarProductContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag string, or bind throws.
        if (!"layout/item_shopping_car_product_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCarProductContentBinding(bindingComponent, view);
    }
}
