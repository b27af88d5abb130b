/*
 * Exposes the views of a goods property selection dialog, namely text and image views, a
 * NoScrollListView, an AmountView, three buttons and the layouts around them, all resolved by id
 * once from the root. A GoodsSpecPresenter can be set as variable 47 and is held in selectHandler,
 * but executeBindings writes no view, so all content comes from callers using the public fields.
 * The dirty flag starts fully set; invalidateAll narrows it to the 0x2 bit, onSelectHandlerChanged
 * adds the 0x1 bit, and executeBindings clears it.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.goodsDetail.GoodsSpecPresenter;
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.ui.view.NoScrollListView;

public class DialogGoodsPropertiesSelect1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot indexes run from 1 to 21 in this order and must match the casts in the constructor;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.dialog_goods_pro_select_bannar, 1);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_img, 2);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_jiage, 3);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_youhui, 4);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_ubean, 5);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_kucun, 6);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_xuanzetishi, 7);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_xuanzede, 8);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_couponprice, 9);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_divider, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_num_confirm, 12);
        sViewsWithIds.put(R.id.dialog_goods_pro_add_cart, 13);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_num_buy_now, 14);
        sViewsWithIds.put(R.id.sv, 15);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_nslv, 16);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_num_amount, 17);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_gmsl_label, 18);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_xiangou, 19);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_num_av, 20);
        sViewsWithIds.put(R.id.dialog_goods_pro_select_cancel, 21);
    }

    // views
    public final Button addCartButton;
    public final LinearLayout bannerLayout;
    public final ImageView cancelButton;
    public final TextView couponPriceText;
    public final View divider;
    public final TextView gmslLabel;
    public final ImageView productImage;
    public final TextView priceText;
    public final TextView stockText;
    public final NoScrollListView propertyList;
    public final RelativeLayout amountLayout;
    public final AmountView amountView;
    public final Button buyNowButton;
    public final Button confirmButton;
    public final TextView ubeanText;
    public final TextView limitText;
    public final TextView selectedText;
    public final TextView selectTipText;
    public final TextView discountText;
    public final LinearLayout bottomLayout;
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    // variables
    private GoodsSpecPresenter selectHandler;

    public DialogGoodsPropertiesSelect1Binding(DataBindingComponent bindingComponent, View root) {
        // One observer slot is reserved, matching the slot 0 case handled in onFieldChange.
        super(bindingComponent, root, 1);
        // 22 is the array size: the root plus the 21 id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addCartButton = (Button) bindings[13];
        this.bannerLayout = (LinearLayout) bindings[1];
        this.cancelButton = (ImageView) bindings[21];
        this.couponPriceText = (TextView) bindings[9];
        // divider is kept as a plain View, so any view type at that id passes this cast.
        this.divider = (View) bindings[10];
        this.gmslLabel = (TextView) bindings[18];
        this.productImage = (ImageView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.stockText = (TextView) bindings[6];
        this.propertyList = (NoScrollListView) bindings[16];
        this.amountLayout = (RelativeLayout) bindings[17];
        this.amountView = (AmountView) bindings[20];
        this.buyNowButton = (Button) bindings[14];
        this.confirmButton = (Button) bindings[12];
        this.ubeanText = (TextView) bindings[5];
        this.limitText = (TextView) bindings[19];
        this.selectedText = (TextView) bindings[8];
        this.selectTipText = (TextView) bindings[7];
        this.discountText = (TextView) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogGoodsPropertiesSelect1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout fails this tag check with a RuntimeException that
        // includes the tag found.
        if (!"layout/dialog_goods_properties_select1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGoodsPropertiesSelect1Binding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2l;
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
            // The cast throws ClassCastException for any object that is not a GoodsSpecPresenter;
            // ids other than 47 return false.
            case 47 :
                setSelectHandler((GoodsSpecPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSelectHandler(GoodsSpecPresenter selectHandler) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so this
        // call alone does not schedule a rebind.
        this.selectHandler = selectHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectHandlerChanged((GoodsSpecPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Reached only for observer slot 0; field id 0 sets the 0x1 bit and returns true, and any
     * other field id returns false.
     */
    private boolean onSelectHandlerChanged(GoodsSpecPresenter SelectHandler, int fieldId) {
        switch (fieldId) {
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
        // Clears every pending bit without reading it, since no view here takes a bound value.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectHandler
        flag 1 (0x2L): null
      flag mapping end*/
}
