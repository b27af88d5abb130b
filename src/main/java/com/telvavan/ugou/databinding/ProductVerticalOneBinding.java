/*
 * Fills one product item view (layout item_product_vertical_one) from a LayoutAreas, whose flags
 * decide whether the cost price, the bean row and the stock text show, and a LayoutDatas, which
 * supplies the main image, an optional tag image, title, prices, bean count and stock text.
 * Setters and observable callbacks OR bits into the shared mDirtyFlags under a lock and request a
 * rebind. Later, executeBindings takes and clears those bits and rewrites only the views whose
 * inputs changed. Compared with the other item bindings, the price is shown without a currency
 * prefix, a disabled cost price collapses with GONE, and an empty tag URL hides the tag image.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class ProductVerticalOneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found by resource id instead of by binding tag to their slots: the
     * product message container in 9, ipvo_line in 10 and tv_line in 11.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public final fields can be reached by callers; of them, viewLine, llProductMsg and tvLine
     * are never written by executeBindings.
     */
    public final ImageView ivImage;
    public final View viewLine;
    public final LinearLayout llProductMsg;
    private final RelativeLayout rootLayout;
    public final TextView tvCostPrice;
    private final ImageView ivTag;
    private final TextView tvTitle;
    private final LinearLayout llUbean;
    private final TextView tvPrice;
    private final TextView tvUbean;
    private final TextView tvStock;
    public final View tvLine;
    /**
     * When null, every switch reads as false: the bean row becomes INVISIBLE, and the cost price
     * becomes GONE.
     */
    private LayoutAreas mLayoutAreas;

    /**
     * When null, the prices and bean count are formatted from zero, and the image URLs, title and
     * stock text are null, which also hides the tag image.
     */
    private LayoutDatas mLayoutDatas;
    /**
     * Pending-change bits, guarded by synchronized(this); the initial -1 is replaced by 4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ipvo_ll_product_msg, 9);
        sViewsWithIds.put(R.id.ipvo_line, 10);
        sViewsWithIds.put(R.id.tv_line, 11);
    }

    public ProductVerticalOneBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 holds the LayoutAreas and slot 1 the LayoutDatas.
        super(bindingComponent, root, 2);
        // Fills 12 slots; slots 0 to 8 are found by binding tag and have their tags cleared below,
        // while slots 9 to 11 come from sViewsWithIds and keep their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.viewLine = (View) bindings[10];
        this.llProductMsg = (LinearLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTag = (ImageView) bindings[2];
        this.ivTag.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.llUbean = (LinearLayout) bindings[6];
        this.llUbean.setTag(null);
        this.tvUbean = (TextView) bindings[7];
        this.tvUbean.setTag(null);
        this.tvStock = (TextView) bindings[8];
        this.tvStock.setTag(null);
        this.tvCostPrice = (TextView) bindings[5];
        this.tvCostPrice.setTag(null);
        this.tvLine = (View) bindings[11];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        // Queues a full rebind so the first pass writes every bound view.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 by itself satisfies masks 7, 6 and 5, so replacing the old bits loses nothing.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and the full-rebind bit both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirtyFlags = false;
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAreas((LayoutAreas) object, fieldId);
            case 1:
                return onChangeLayoutDatas((LayoutDatas) object, fieldId);
            default:
                return dirtyFlags;
        }
    }

    private boolean onChangeLayoutAreas(LayoutAreas LayoutAreas, int fieldId) {
        boolean dirtyFlags = false;
        // Only field id 0 sets bit 1; other ids change nothing and return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return dirtyFlags;
        }
    }

    private boolean onChangeLayoutDatas(LayoutDatas LayoutDatas, int fieldId) {
        boolean dirtyFlags = false;
        // Only field id 0 sets bit 2; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            default:
                return dirtyFlags;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 77:
                setLayoutAreas((LayoutAreas) variable);
                break;
            case 78:
                setLayoutDatas((LayoutDatas) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLayoutAreas(LayoutAreas LayoutAreas) {
        // Shifts the change listener to the new object, or drops it for null, before storing the
        // reference.
        updateRegistration(0, LayoutAreas);
        this.mLayoutAreas = LayoutAreas;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding under the same id that setVariable routes here.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setLayoutDatas(LayoutDatas LayoutDatas) {
        // Slot 1 registration makes later LayoutDatas field changes arrive through
        // onChangeLayoutDatas.
        updateRegistration(1, LayoutDatas);
        this.mLayoutDatas = LayoutDatas;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // bit 1: layout areas changed, bit 2: layout datas changed, bit 4: full rebind
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so changes arriving during binding set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataStockStatus = false;
        LayoutAreas layoutAreas = this.mLayoutAreas;
        double ubean = 0;
        LayoutDatas layoutDatas = this.mLayoutDatas;
        int ubeanVisibility = 0;
        int costPriceVisibility = 0;
        // Any change reaches this block, because stock visibility combines the area's stock status
        // with a flag from the data.
        if ((dirtyFlags & 7) != 0) {
            if (layoutAreas != null) {
                dataStockStatus = layoutAreas.dataStockStatus;
            }
            if ((dirtyFlags & 7) != 0) {
                if (dataStockStatus) {
                    // Bit 16 means stock status is on, and it enables the relevance check further
                    // down.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Skipped on a data-only change (bit 2), which leaves the bean row and cost price
            // visibilities as they are.
            if ((dirtyFlags & 5) != 0) {
                boolean dataCostPriceStatus = (layoutAreas != null) ? layoutAreas.dataCostPriceStatus : false;
                boolean dataUbeanStatus = (layoutAreas != null) ? layoutAreas.dataUbeanStatus : false;
                if ((dirtyFlags & 5) != 0) {
                    if (dataCostPriceStatus) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                if ((dirtyFlags & 5) != 0) {
                    if (dataUbeanStatus) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                ubeanVisibility = dataUbeanStatus ? View.VISIBLE : View.INVISIBLE;
                // Unlike the bean row, a disabled cost price uses GONE, so it gives up its space
                // in the layout instead of leaving a gap.
                costPriceVisibility = dataCostPriceStatus ? View.VISIBLE : View.GONE;
            }
        }
        String imgUrl = null;
        String tagImageUrl = null;
        String title = null;
        String stockStr = null;
        String priceText = null;
        String ubeanText = null;
        String costPriceText = null;
        int tagVisibility = 0;
        if ((dirtyFlags & 6) != 0) {
            float goodsPrice = 0;
            float costPrice = 0;
            if (layoutDatas != null) {
                goodsPrice = layoutDatas.getGoodsPrice();
                tagImageUrl = layoutDatas.tagImageUrl;
                imgUrl = layoutDatas.getImgUrl();
                ubean = layoutDatas.getUBean();
                title = layoutDatas.getTitle();
                costPrice = layoutDatas.getCostPrice();
                stockStr = layoutDatas.stockStr;
            }
            // The main price is the bare formatted number with no currency prefix, while the cost
            // price below gets the yuan_sign resource in front.
            priceText = CommonUtils.formatDecimal(goodsPrice);
            // TextUtils.isEmpty is true for both null and zero length, so a null LayoutDatas also
            // counts as having no tag.
            boolean tagImageUrlEmpty = TextUtils.isEmpty(tagImageUrl);
            String ubeanStr = CommonUtils.formatDecimal(ubean);
            String costPriceStr = CommonUtils.formatDecimal(costPrice);
            if ((dirtyFlags & 6) != 0) {
                if (tagImageUrlEmpty) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }
            // Example: a null tagImageUrl gives GONE; any non-empty URL gives VISIBLE.
            tagVisibility = tagImageUrlEmpty ? View.GONE : View.VISIBLE;
            ubeanText = (tvUbean.getResources().getString(R.string.u_bean1)
                    + ubeanStr);
            costPriceText = (tvCostPrice.getResources().getString(R.string.yuan_sign)
                    + costPriceStr);
        }

        int stockVisibility = 0;
        if ((dirtyFlags & 16) != 0) {
            // Reached only when stock status is on, even if only the areas changed; it then reads
            // the current data's flag.
            boolean relevanceGoodsStock = (layoutDatas != null) ? layoutDatas.isRelevanceGoodsStock() : false;
            if ((dirtyFlags & 16) != 0) {
                if (relevanceGoodsStock) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            stockVisibility = relevanceGoodsStock ? View.VISIBLE : View.INVISIBLE;
        }
        // The stock text shows only when stock status and isRelevanceGoodsStock are both true;
        // stock status false forces INVISIBLE whatever the data says.
        if ((dirtyFlags & 7) != 0) {
            if (!dataStockStatus) {
                stockVisibility = View.INVISIBLE;
            }
        } else {
            stockVisibility = 0;
        }
        // Image and text writes happen only on data changes or a full rebind; areas-only changes
        // skip them.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindImageUrl(this.ivImage, imgUrl);
            // The tag image's visibility is set before its URL is bound; bindImageUrl is still
            // called when the tag is hidden, with a null or empty URL.
            this.ivTag.setVisibility(tagVisibility);
            BindingAdapters.bindImageUrl(this.ivTag, tagImageUrl);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvUbean, ubeanText);
            TextViewBindingAdapter.setText(this.tvStock, stockStr);
            TextViewBindingAdapter.setText(this.tvCostPrice, costPriceText);
        }
        // Mask 5 applies the visibilities computed in the areas block; on a data-only pass they
        // stay as they were.
        if ((dirtyFlags & 5) != 0) {
            this.llUbean.setVisibility(ubeanVisibility);
            this.tvCostPrice.setVisibility(costPriceVisibility);
        }
        if ((dirtyFlags & 7) != 0) {
            this.tvStock.setVisibility(stockVisibility);
        }
    }

    public static ProductVerticalOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag on the root, including none, throws a RuntimeException instead of binding
        // the wrong view tree.
        if (!"layout/item_product_vertical_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductVerticalOneBinding(bindingComponent, view);
    }

}
