/*
 * Binds a ListData entry to a goods row, and only its price text is filled, with a resource prefix
 * followed by the price formatted through CommonUtils.formatDecimal. The image, sale-out image,
 * name, yiping text and image container are only located by id and exposed as public fields, so
 * their content is left to the caller. The entry is not observed: no slot is reserved and
 * onFieldChange always returns false, so only setData, setVariable or invalidateAll schedule a new
 * pass. executeBindings copies and clears the dirty bits under the instance lock before rewriting
 * the price.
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
import com.telvavan.ugou.model.HotGroupGoodsDataBean;

public class HotPintuanGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids map to indices 2 to 6, so mapBindings fills those slots by id rather than by
        // binding tag.
        sViewsWithIds.put(R.id.rl_img, 2);
        sViewsWithIds.put(R.id.iv_goods_img, 3);
        sViewsWithIds.put(R.id.category_goods_details_sale_out, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_yiping, 6);
    }

    public final ImageView saleOutImage;
    public final ImageView goodsImage;
    public final RelativeLayout imageLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView yipingText;
    private final LinearLayout layout;
    private HotGroupGoodsDataBean.Data.Page.ListData data;
    private long mDirtyFlags = -1L;

    public HotPintuanGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root, 1 is the tagged price text and 2 to 6 come from the id
        // map.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.saleOutImage = (ImageView) bindings[4];
        this.goodsImage = (ImageView) bindings[3];
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.imageLayout = (RelativeLayout) bindings[2];
        this.nameText = (TextView) bindings[5];
        this.priceText = (TextView) bindings[1];
        // Only the root and the price text lose their tags; the views found by id keep theirs.
        this.priceText.setTag(null);
        this.yipingText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static HotPintuanGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_hot_pintuan_goods_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HotPintuanGoodsBinding(bindingComponent, view);
    }

    public HotGroupGoodsDataBean.Data.Page.ListData getData() {
        // Returns the last entry given to setData, or null before the first call.
        return data;
    }

    public void setData(HotGroupGoodsDataBean.Data.Page.ListData data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1;

        }
        // Id 81 is the same id setVariable dispatches to setData.
        super.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPriceFmDataPriceGetFormattedDoubleDecimal = null;
        java.lang.String stringValueOfPriceText = null;
        double dataPrice = 0.0;
        HotGroupGoodsDataBean.Data.Page.ListData data = this.data;

        if ((dirtyFlags & 0x3L) != 0) {


            // With data null, the price stays 0.0 and the text becomes the prefix followed by the
            // formatted zero.
            if (data != null) {
                // read data.price
                dataPrice = data.price;
            }


            // format data.price
            dataPriceFmDataPriceGetFormattedDoubleDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(dataPrice);
            // read @string/yuan_sign + formatted data.price
            stringValueOfPriceText = priceText.getResources().getString(R.string.yuan_sign) + dataPriceFmDataPriceGetFormattedDoubleDecimal;
        }
        // Both bits pass the 0x3 mask, so construction alone (0x2) already writes the price text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, stringValueOfPriceText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 keeps hasPendingBindings true until the next executeBindings run.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the entry are never tracked here, so the price text updates only after
        // another setData or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of the wrong type under 81 fails the cast.
        switch (variableId) {
            case 81:
                setData((HotGroupGoodsDataBean.Data.Page.ListData) variable);
                return true;
        }
        return false;
    }

}
