/*
 * Shows a set-meal item's price as the yuan_sign string resource followed by the formatted price.
 * The row has a RelativeLayout root and also exposes an image, a content layout and an add area
 * for callers to fill. A GoodsSetMealInfos object is given through setSetMealInfos or setVariable
 * id 64 and registered in slot 0, so its property-change callbacks set the same dirty bit as the
 * setter. executeBindings snapshots and clears the bits. If either the data bit or the full-rebind
 * bit is set, it builds the price text and writes it to priceView, which is private, so only this
 * binding sets it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.utils.CommonUtils;

public class GoodsDetailGroupProductsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // ll_content, item_image and rl_add are found by id at indices 2, 3 and 4. The root and
        // priceView are tagged views at indices 0 and 1.
        viewsWithIds.put(R.id.ll_content, 2);
        viewsWithIds.put(R.id.item_image, 3);
        viewsWithIds.put(R.id.rl_add, 4);
    }
    // views
    public final ImageView itemImage;
    public final LinearLayout contentLayout;
    private final RelativeLayout rootLayout;
    public final RelativeLayout addLayout;
    private final TextView priceView;
    // variables
    private GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos setMealInfos;
    // status bit map
    private long dirtyFlags = -1L;

    public GoodsDetailGroupProductsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.itemImage = (ImageView) bindings[3];
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (TextView) bindings[1];
        this.priceView.setTag(null);
        // addLayout, itemImage and contentLayout are found by id and keep their tags; only the
        // root and priceView have theirs cleared.
        this.addLayout = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
            // variable id of setMealInfos
            case 64 :
                setSetMealInfos((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos) variable);
                return true;
        }
        // Any id other than 64 is rejected with false.
        return false;
    }

    public void setSetMealInfos(GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos SetMealInfos) {
        // Slot 0 registration lets property changes on this object reach onChangeSetMealInfos and
        // set bit 0x1.
        updateRegistration(0, SetMealInfos);
        this.setMealInfos = SetMealInfos;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSetMealInfos((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetMealInfos(GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos SetMealInfos, int fieldId) {
        switch (fieldId) {
            // any property of the object changed
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Starts at 0, so a missing setMealInfos still produces a price string.
        double setMealInfosPrice = 0;
        String formattedPrice = null;
        String priceText = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetailV2.Goodsdetail2.GoodsSetMealInfos setMealInfos = this.setMealInfos;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no setMealInfos the price stays 0, and the row still shows the currency
                // sign plus CommonUtils.formatDecimal(0).
                if (setMealInfos != null) {
                    // read setMealInfos.price
                    setMealInfosPrice = setMealInfos.price;
                }

                // Formatting is left to CommonUtils. With price 12.5, priceText becomes the
                // yuan_sign string followed by whatever formatDecimal(12.5) returns.
                formattedPrice = CommonUtils.formatDecimal(setMealInfosPrice);

                // currency sign followed by the formatted price
                priceText = priceView.getResources().getString(R.string.yuan_sign) + formattedPrice;
        }
        // Same 0x3 mask as the read above. setSetMealInfos alone gives 0x1, and 0x1 & 0x3 = 1, so
        // the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
    }
    public static GoodsDetailGroupProductsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/item_goods_detail_group_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailGroupProductsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): setMealInfos
        flag 1 (0x2L): null
    flag mapping end*/
}
