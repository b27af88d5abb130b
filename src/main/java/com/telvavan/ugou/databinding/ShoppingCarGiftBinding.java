/*
 * Fills one gift row from a GoodsData, showing its cover picture, name, SKU name, an "x"-prefixed
 * count and a currency-prefixed price. setGoods, or setVariable with id 59, stores the item,
 * registers it under local id 0, sets dirty bit 0x1 and asks for a rebind. A whole-object change
 * reported by that item reaches onChangeGoods and sets the same bit. executeBindings then copies
 * and clears the flags under the lock and writes all five views in one pass. The constructor ends
 * with invalidateAll, so the row is written on the first pass even before any item is set.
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
import com.telvavan.ugou.model.GoodsData;
import com.telvavan.ugou.utils.BindingAdapters;

import java.math.BigDecimal;

public class ShoppingCarGiftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView goodsCount;
    public final TextView goodsName;
    public final TextView goodsPrice;
    public final TextView goodsSku;
    private GoodsData mGoods;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before invalidateAll
     * runs. Afterwards bit 0x1 means the goods changed and bit 0x2 means a full rebind, so the
     * mask 0x3 covers both.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;

    public ShoppingCarGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and returns six slots, indexed by the numbers in the
        // views' binding tags. Both lookup tables are null, so no view is looked up by id and no
        // layout is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view's binding tag is cleared once it has been mapped, which frees the tag
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.goodsCount = (TextView) bindings[5];
        this.goodsCount.setTag(null);
        this.goodsSku = (TextView) bindings[3];
        this.goodsSku.setTag(null);
        this.goodsName = (TextView) bindings[2];
        this.goodsName.setTag(null);
        this.goodsPrice = (TextView) bindings[4];
        this.goodsPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the full-rebind bit replaces any pending bits. The
            // 0x3 mask in executeBindings treats it the same as a goods change.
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
        // Only variable id 59 is accepted. Any other id returns false, telling the caller that
        // this binding has no such variable.
        if (59 == variableId) {
            setGoods((GoodsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(GoodsData Goods) {
        // Registering under local id 0 moves the change listener from the previous item to the new
        // one. Later notifications from the new item then arrive in onFieldChange with
        // localFieldId 0.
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
            // Field id 0 is the data binding "all properties" id. Only whole-object notifications
            // mark the goods dirty; a notification about a single property returns false and
            // leaves the views as they are.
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
            // The flags are copied and zeroed under the lock. A change that arrives while the
            // views are being written sets fresh bits and leads to another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigDecimal goodsPrice = null;
        java.lang.String goodsSkuNameJavaLangStringX = null;
        java.lang.String goodsPriceJavaMathBigDecimal = null;
        int goodsSkuNumInt = 0;
        com.telvavan.ugou.model.GoodsData goods = mGoods;
        java.lang.String goodsCoverpic = null;
        java.lang.String goodsName = null;
        java.lang.String goodsSkuName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every local keeps its default. The count becomes "x0", and the
            // price becomes the currency sign followed by "null", because string concatenation
            // renders a null BigDecimal that way. For example, num 3 and price 12.50 give "x3" and
            // the sign followed by "12.50".
            if (goods != null) {
                // read goods.price
                goodsPrice = goods.price;
                // read goods.num
                goodsSkuNumInt = goods.num;
                // read goods.coverpic
                goodsCoverpic = goods.coverpic;
                // read goods.name
                goodsName = goods.name;
                // read goods.skuName
                goodsSkuName = goods.skuName;
            }


            // read "x" + goods.num
            goodsSkuNameJavaLangStringX = ("x") + (goodsSkuNumInt);
            // read @string/yuan_sign + goods.price
            goodsPriceJavaMathBigDecimal = (this.goodsPrice.getResources().getString(R.string.yuan_sign)) + (goodsPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover URL is passed on as read, null included.
            BindingAdapters.bindImageUrl(this.mboundView1, goodsCoverpic);

            TextViewBindingAdapter.setText(this.goodsCount, goodsSkuNameJavaLangStringX);
            TextViewBindingAdapter.setText(this.goodsSku, goodsSkuName);
            TextViewBindingAdapter.setText(this.goodsName, goodsName);
            TextViewBindingAdapter.setText(this.goodsPrice, goodsPriceJavaMathBigDecimal);
        }
    }

    public static ShoppingCarGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root whose tag matches this layout's tag string. Any other view,
        // including one with a null tag, throws before a binding is built.
        if (!"layout/item_shopping_car_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShoppingCarGiftBinding(bindingComponent, view);
    }
}
