/*
 * Binds a LayoutDatas item to a row showing an image, a title, a price behind a currency prefix
 * and a bean amount behind its own prefix. setDatas or setVariable stores the item, subscribes to
 * its change notices and sets dirty bit 0x1, and a notice with field id 0 sets the same bit.
 * executeBindings then copies and clears the bits under the instance lock, reads the item, formats
 * both numbers with CommonUtils.formatDecimal and writes every value to its view. The constructor
 * ends with invalidateAll so a first pass runs even before any item is set.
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
import com.telvavan.ugou.model.LayoutDatas;

public class HomeRecommendItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView priceText;
    public final ImageView imageView;
    private final LinearLayout layout;
    private final TextView titleText;
    private final TextView ubeanText;
    private LayoutDatas datas;
    /**
     * Bit 0x1 means the item was set or changed and bit 0x2 asks for a full refresh; the
     * constructor's invalidateAll replaces this starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument reserves one observable slot, which setDatas fills as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag( null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag( null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag( null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag( null);
        this.ubeanText = (TextView) bindings[4];
        this.ubeanText.setTag( null);
        setRootTag(root);
        invalidateAll();
    }

    public static HomeRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout tag is accepted; any other tag, null included,
        // ends in a RuntimeException.
        if (!"layout/item_home_recommend_layout_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HomeRecommendItemBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 marks the item dirty and returns true, which lets a rebind be scheduled;
     * every other field id is ignored.
     */
    private boolean onDatasChanged(LayoutDatas LayoutDatas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1;


                }
                return true;
            }
            default:
                return false;
        }
    }

    public void setDatas(LayoutDatas datas) {
        // Ties slot 0 to the new item, so its later change notices reach onFieldChange and then
        // onDatasChanged.
        updateRegistration(0, datas);
        this.datas = datas;
        synchronized(this) {
            mDirtyFlags |= 1;

        }
        super.notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a bit set while the views are
            // being written survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal = null;
        double datasUBeanNum = 0.0;
        java.lang.String utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = null;
        java.lang.String datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal = null;
        float datasGoodsPrice = 0f;
        java.lang.String stringValueOfPriceText = null;
        java.lang.String datasTitle = null;
        java.lang.String stringValueOfUbeanText = null;
        java.lang.String imgUrl = null;
        LayoutDatas datas = this.datas;

        // Either bit starts a full recompute: after construction the flags are 0x2, after setDatas
        // they are 0x3, and 0x3 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults, so both numbers are formatted
                // from zero and the title and image URL go to the views as null.
                if (datas != null) {
                    // read datas.UBean
                    datasUBeanNum = datas.getUBean();
                    // read datas.imgUrl
                    imgUrl = datas.getImgUrl();
                    // read datas.title
                    datasTitle = datas.getTitle();
                    // read datas.goodsPrice
                    datasGoodsPrice = datas.getGoodsPrice();
                }


                // format datas.UBean
                datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(datasUBeanNum);


                utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl = imgUrl;
            // format datas.goodsPrice
            datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal = com.telvavan.ugou.utils.CommonUtils.formatDecimal(datasGoodsPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read @string/currency_symbol + formatted datas.goodsPrice
                stringValueOfPriceText = priceText.getResources().getString(R.string.currency_symbol)+datasGoodsPriceFmDatasGoodsPriceGetFormattedFloatDecimal;
                // read @string/ubean + formatted datas.UBean
                stringValueOfUbeanText = ubeanText.getResources().getString(R.string.ubean)+datasUBeanNumFmDatasUBeanGetFormattedDoubleDecimal;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, stringValueOfPriceText);
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.imageView, utilsBindingAdaptersBindImageUrlLoadImageFailedResDatasImgUrl);
            TextViewBindingAdapter.setText(this.titleText, datasTitle);
            TextViewBindingAdapter.setText(this.ubeanText, stringValueOfUbeanText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which leaves only the refresh bit; the value is
                // nonzero, so hasPendingBindings reports work until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDatasChanged((LayoutDatas) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 78 returns false to show the variable does not belong to this layout;
        // a value of the wrong type under 78 fails the cast.
        switch(variableId) {
            case 78 :
                setDatas((LayoutDatas) variable);
                return true;
        }
        return false;
    }

}
