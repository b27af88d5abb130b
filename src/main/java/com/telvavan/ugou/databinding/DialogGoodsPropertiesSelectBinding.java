/*
 * Binds a goods property selection dialog layout to typed view fields: text and image views, a
 * NoScrollListView, an AmountView, three buttons and their layouts, all found by id in a single
 * mapBindings pass. A GoodsSkuPresenter can be supplied as variable 47 and is kept in viewModel,
 * while executeBindings only resets the dirty flag, so callers fill the views through the public
 * fields. The flag begins fully set, invalidateAll replaces it with the 0x2 bit, a slot 0 change
 * adds the 0x1 bit, and executeBindings clears all of it.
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
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.ui.view.NoScrollListView;
import com.telvavan.ugou.viewModel.GoodsSkuPresenter;

public class DialogGoodsPropertiesSelectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 21 that the constructor casts to a view type; slot 0
        // stays for the root.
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
    private GoodsSkuPresenter viewModel;

    public DialogGoodsPropertiesSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observer slot, the one onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        // The array holds 22 entries: the root and the 21 views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addCartButton = (Button) bindings[13];
        this.bannerLayout = (LinearLayout) bindings[1];
        this.cancelButton = (ImageView) bindings[21];
        this.couponPriceText = (TextView) bindings[9];
        // divider is typed as View, so whatever view the layout holds at that id is accepted.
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

    public static DialogGoodsPropertiesSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag; otherwise a RuntimeException is thrown that
        // shows the tag found.
        if (!"layout/dialog_goods_properties_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGoodsPropertiesSelectBinding(bindingComponent, view);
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
            // A non-GoodsSkuPresenter object for id 47 fails this cast with ClassCastException;
            // every other id returns false.
            case 47 :
                setViewModel((GoodsSkuPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsSkuPresenter viewModel) {
        // Just keeps the reference; nothing is registered for observation and no dirty bit is
        // raised, so no rebind follows from this call alone.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((GoodsSkuPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Called for observer slot 0 only; field id 0 raises the 0x1 bit and returns true, while other
     * field ids return false.
     */
    private boolean onViewModelChanged(GoodsSkuPresenter ViewModel, int fieldId) {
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
        // Resets all pending bits in one step; no view here receives a bound value, so there is
        // nothing to compute first.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
      flag mapping end*/
}
