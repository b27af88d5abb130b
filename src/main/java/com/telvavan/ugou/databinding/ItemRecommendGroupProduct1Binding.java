/*
 * Binds one recommended-group product row: a GoodsDetailV2.Goodsdetail2 item drives a selection
 * checkbox, and the nested goodsDetails object of that item drives the name, price and ubean
 * texts. Setting the item, or a change reported by either observed object, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs are marked. goodsDetails is registered again on every pass,
 * so a replaced nested object is tracked from then on.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.utils.CommonUtils;

import java.math.BigDecimal;

public class ItemRecommendGroupProduct1Binding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 11 of the bindings array are found by layout id; slots 0 to 4 are tagged views
     * that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AmountView amountView;
    public final FrameLayout imageContainer;
    public final ImageView iconImage;
    public final ImageView itemImage;
    public final LinearLayout propertiesContainer;
    public final CheckBox selectCheckBox;
    public final RelativeLayout rlContainer;
    public final TextView propertiesText;
    private GoodsDetailV2.Goodsdetail2 mItem;
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView priceText;
    public final TextView ubeanText;
    /**
     * Bit 1 marks a goodsDetails change, bit 2 an item change and bit 4 a full invalidation. The
     * start value of -1 sets every bit, so the row reads as pending until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    /**
     * Only field id 0 dirties the row. Any other id returns false and leaves mDirtyFlags alone, so
     * the base class has nothing to rebind for it.
     */
    private boolean onGoodsDetailChange(GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onGoodsDetailChange, but it sets bit 2, which also lets executeBindings refresh
     * the checkbox.
     */
    private boolean onItemChange(GoodsDetailV2.Goodsdetail2 goodsdetail2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
    static {
        sViewsWithIds.put(R.id.rl, 5);
        sViewsWithIds.put(R.id.fl_img, 6);
        sViewsWithIds.put(R.id.item_image, 7);
        sViewsWithIds.put(R.id.category_goods_details_sale_out, 8);
        sViewsWithIds.put(R.id.ll, 9);
        sViewsWithIds.put(R.id.tv_select_propertes, 10);
        sViewsWithIds.put(R.id.goods_pro_select_num_av, 11);
    }

    public ItemRecommendGroupProduct1Binding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 holds goodsDetails and slot 1 holds the item.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.iconImage = (ImageView) bindings[8];
        this.selectCheckBox = (CheckBox) bindings[1];
        // Tags on bound views are cleared once mapBindings has used them to locate the views.
        this.selectCheckBox.setTag(null);
        this.imageContainer = (FrameLayout) bindings[6];
        this.amountView = (AmountView) bindings[11];
        this.itemImage = (ImageView) bindings[7];
        this.propertiesContainer = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[5];
        this.propertiesText = (TextView) bindings[10];
        this.ubeanText = (TextView) bindings[4];
        this.ubeanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. The value 4 passes both
            // the 7 and the 6 masks in executeBindings, so every bound view is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoodsDetailChange((GoodsDetailV2.Goodsdetail2.GoodsDetail) object, fieldId);
            case 1:
                return onItemChange((GoodsDetailV2.Goodsdetail2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 63:
                setItem((GoodsDetailV2.Goodsdetail2) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(GoodsDetailV2.Goodsdetail2 Item) {
        // Moves the slot-1 listener onto the new item, so its later field changes reach
        // onItemChange.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String name = null;
        // Taking the snapshot and clearing it under the lock means a change that arrives mid-bind
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoodsDetailV2.Goodsdetail2 item = this.mItem;
        GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetails = null;
        boolean select = false;
        double price = 0.0d;
        BigDecimal ubean = null;
        String formatDecimal = null;
        String ubeanStr = null;
        String price_n = null;
        // Mask 7 covers all three bits, so any recorded change recomputes the three texts.
        if ((7 & dirtyFlags) != 0) {
            if ((6 & dirtyFlags) != 0) {
                if (item != null) {
                    select = item.isSelected;
                }
            }
            if (item != null) {
                goodsDetails = item.goodsDetails;
            } else {
                goodsDetails = null;
            }
            // Points slot 0 at whatever nested object the item holds now, or at nothing when there
            // is no item.
            updateRegistration(0, goodsDetails);
            // With no item or no goodsDetails, price stays 0.0 and name stays null. The price text
            // then becomes the yuan sign plus CommonUtils.formatDecimal(0.0), and the name is
            // cleared.
            if (goodsDetails != null) {
                price = goodsDetails.price;
                ubean = goodsDetails.ubean;
                name = goodsDetails.name;
            }
            formatDecimal = CommonUtils.formatDecimal(price);
            ubeanStr = this.ubeanText.getResources().getString(R.string.u_bean1) + ubean;
            price_n = this.priceText.getResources().getString(R.string.yuan_sign) + formatDecimal;
        }
        // Mask 6 leaves out bit 1. For flags of 1 from a goodsDetails change, 6 & 1 is 0, so the
        // checkbox keeps its current state and the default select of false is not applied.
        if ((6 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, select);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.priceText, price_n);
            TextViewBindingAdapter.setText(this.ubeanText, ubeanStr);
        }
    }

    public static ItemRecommendGroupProduct1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. A different tag, or none, throws a
        // RuntimeException that names the tag it found.
        if ("layout/item_recommend_group_product1_0".equals(view.getTag())) {
            return new ItemRecommendGroupProduct1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
