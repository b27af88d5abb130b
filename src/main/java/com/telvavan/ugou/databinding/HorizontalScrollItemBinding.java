/*
 * Binds a LayoutDatas item to a row showing an image, a title, a bean amount, a price and a cost
 * price, the last three formatted by CommonUtils.formatDecimal and preceded by resource prefixes.
 * setDatas or setVariable stores the item, subscribes to its changes in slot 0 and sets dirty bit
 * 0x1; a change notice with field id 0 sets the same bit, and invalidateAll sets 0x2.
 * executeBindings copies and clears the bits under the instance lock and, when either bit is set,
 * reads all five values and rewrites all five views. The image container is only located by id and
 * exposed for callers.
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
import com.telvavan.ugou.model.LayoutDatas;

public class HorizontalScrollItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.item_image_layout to index 6, the one slot mapBindings fills by id instead of
        // by binding tag.
        sViewsWithIds.put(R.id.item_image_layout, 6);
    }

    public final TextView costPriceText;
    public final ImageView imageView;
    public final RelativeLayout imageLayout;
    public final LinearLayout layout;
    private final TextView ubeanText;
    private final TextView titleText;
    private final TextView priceText;
    private LayoutDatas datas;
    private long mDirtyFlags = -1L;

    public HorizontalScrollItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots: index 0 is the root, 1 to 5 are the tagged views and 6 is the container
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.costPriceText = (TextView) bindings[5];
        this.costPriceText.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        // Keeps its tag, unlike the tagged views whose tags are cleared once found.
        this.imageLayout = (RelativeLayout) bindings[6];
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.ubeanText = (TextView) bindings[2];
        this.ubeanText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HorizontalScrollItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, makes bind throw a RuntimeException instead of
        // binding.
        if (!"layout/item_horizontal_scroll_layout_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HorizontalScrollItemBinding(bindingComponent, view);
    }

    /**
     * Field id 0 marks the item dirty and returns true; every other id returns false and leaves
     * the flags unchanged.
     */
    private boolean onDatasChanged(LayoutDatas LayoutDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;


                }
                return true;
            }
            default:
                return false;
        }
    }

    public void setDatas(LayoutDatas datas) {
        // Slot 0 is the only slot the constructor reserved; registering the new item here routes
        // its change notices to onFieldChange.
        updateRegistration(0, datas);
        this.datas = datas;
        synchronized (this) {
            mDirtyFlags |= 1;

        }
        // Id 78 is the same id setVariable maps to setDatas.
        super.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock makes this pass own the current bits while bits set later
            // stay for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal = null;
        double datasUBeanNum = 0.0;
        java.lang.String utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = null;
        java.lang.String stringValueOfCostPriceText = null;
        java.lang.String datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal = null;
        float datasGoodsPrice = 0f;
        java.lang.String stringValueOfPriceText = null;
        java.lang.String datasTitle = null;
        java.lang.String stringValueOfUbeanText = null;
        java.lang.String imgUrl = null;
        float datasCostPrice = 0f;
        java.lang.String datasCostPriceFmDatasCostPriceGetFormattedFloatDecimal = null;
        LayoutDatas datas = this.datas;

        // With flags 0x2 after construction or 0x3 after setDatas, the 0x3 mask is met and every
        // value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all three numbers stay zero and are still formatted, while the
            // title and image URL stay null.
            if (datas != null) {
                // read datas.UBean
                datasUBeanNum = datas.getUBean();
                // read datas.imgUrl
                imgUrl = datas.getImgUrl();
                // read datas.title
                datasTitle = datas.getTitle();
                // read datas.goodsPrice
                datasGoodsPrice = datas.getGoodsPrice();
                // read datas.costPrice
                datasCostPrice = datas.getCostPrice();
            }


            // format datas.UBean
            datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(datasUBeanNum);


            utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = imgUrl;
            // format datas.goodsPrice
            datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(datasGoodsPrice);
            // format datas.costPrice
            datasCostPriceFmDatasCostPriceGetFormattedFloatDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(datasCostPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // read @string/currency_symbol + formatted datas.goodsPrice
            stringValueOfPriceText = priceText.getResources().getString(R.string.currency_symbol) + datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal;
            // read @string/ubean + formatted datas.UBean
            stringValueOfUbeanText = ubeanText.getResources().getString(R.string.ubean) + datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal;
            // read @string/currency_symbol + formatted datas.costPrice
            stringValueOfCostPriceText = costPriceText.getResources().getString(R.string.currency_symbol) + datasCostPriceFmDatasCostPriceGetFormattedFloatDecimal;
        }
        // There is no per-field bit, so a change to any value rewrites all five views, including
        // the image.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.costPriceText, stringValueOfCostPriceText);
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.imageView, utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl);
            TextViewBindingAdapter.setText(this.ubeanText, stringValueOfUbeanText);
            TextViewBindingAdapter.setText(this.titleText, datasTitle);
            TextViewBindingAdapter.setText(this.priceText, stringValueOfPriceText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the refresh bit alone, which is enough to pass the 0x3 mask
            // on the next pass.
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
        // Only local slot 0, the LayoutDatas item, is handled; notices from any other slot return
        // false.
        switch (localFieldId) {
            case 0:
                return onDatasChanged((LayoutDatas) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 78 returns false; a value of the wrong type under 78 fails the cast.
        switch (variableId) {
            case 78:
                setDatas((LayoutDatas) variable);
                return true;
        }
        return false;
    }

}
