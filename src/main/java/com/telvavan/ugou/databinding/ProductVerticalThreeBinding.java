/*
 * Fills one product item view (layout item_product_vertical_three) from a LayoutAreas, whose flags
 * decide whether the cost price, the bean row and the stock text show, and a LayoutDatas, which
 * supplies the image URL, title, prices, bean count and stock text. The setters and the observable
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. Later, executeBindings
 * takes and clears those bits, computes values in groups by mask, and writes only the affected
 * views. The constructor finishes with invalidateAll, so the first pass fills every bound view.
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
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.utils.CommonUtils;

public class ProductVerticalThreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view looked up by id instead of binding tag: tv_line, placed in slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivImage;
    public final RelativeLayout rootLayout;
    public final TextView tvCostPrice;
    public final TextView tvLine;
    private final TextView tvTitle;
    private final TextView tvPrice;

    private final LinearLayout llUbean;
    private final TextView tvUbean;
    private final TextView tvStock;

    /**
     * When null, all three switches read as false, so the cost price, the bean row and the stock
     * text become INVISIBLE.
     */
    private LayoutAreas mLayoutAreas;

    /**
     * When null, prices and beans are formatted from zero, and the image URL, title and stock text
     * are null.
     */
    private LayoutDatas mLayoutDatas;
    /**
     * Read and written only inside synchronized(this); the constructor's invalidateAll replaces
     * the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_line, 8);
    }

    public ProductVerticalThreeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed fields: slot 0 is the LayoutAreas and slot 1 the LayoutDatas, matching
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 7 come from binding tags; slot 8 comes from sViewsWithIds. In this layout the
        // cost price sits in slot 4 and the bean row in slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.llUbean = (LinearLayout) bindings[5];
        this.llUbean.setTag(null);
        this.tvUbean = (TextView) bindings[6];
        this.tvUbean.setTag(null);
        this.tvStock = (TextView) bindings[7];
        this.tvStock.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCostPrice = (TextView) bindings[4];
        this.tvCostPrice.setTag(null);
        // tvLine is not tag-cleared because it was found by id, and nothing binds it.
        this.tvLine = (TextView) bindings[8];
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 by itself satisfies masks 7, 6 and 5 in executeBindings, so replacing the old
            // bits is enough.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports pending work.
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
        // Field id 0 sets bit 1 and returns true; other field ids leave the flags alone.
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
        // Field id 0 sets bit 2; others return false.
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
        // Re-registers slot 0 on the new object so its later field changes reach onFieldChange.
        updateRegistration(0, LayoutAreas);
        this.mLayoutAreas = LayoutAreas;
        synchronized (this) {
            // Bit 1 recomputes visibilities only; the texts and image stay as they are.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setLayoutDatas(LayoutDatas LayoutDatas) {
        // Re-registers slot 1 on the new LayoutDatas before replacing the reference.
        updateRegistration(1, LayoutDatas);
        this.mLayoutDatas = LayoutDatas;
        synchronized (this) {
            // Bit 2 rewrites the image and texts and rechecks the stock visibility, but not the
            // bean row or cost price visibility.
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
            // The snapshot-and-clear happens under one lock, so bits set during binding survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataStockStatus = false;
        LayoutAreas layoutAreas = this.mLayoutAreas;
        double ubean = 0;
        LayoutDatas layoutDatas = this.mLayoutDatas;
        int ubeanVisibility = 0;
        int costPriceVisibility = 0;
        // Mask 7 covers all three bits, because the stock visibility needs both inputs.
        if ((dirtyFlags & 7) != 0) {
            if (layoutAreas != null) {
                dataStockStatus = layoutAreas.dataStockStatus;
            }
            if ((dirtyFlags & 7) != 0) {
                if (dataStockStatus) {
                    // Bit 16, meaning stock status is on, is what enables the relevance check
                    // further down.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Example: an areas-only change (bit 1) gives 1 & 5 = 1, so both switches are re-read;
            // a data-only change (bit 2) gives 0 and skips them.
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
                // INVISIBLE keeps the hidden view's space, so nearby views stay in place when
                // these parts toggle.
                ubeanVisibility = dataUbeanStatus ? View.VISIBLE : View.INVISIBLE;
                costPriceVisibility = dataCostPriceStatus ? View.VISIBLE : View.INVISIBLE;
            }
        }
        String imgUrl = null;
        String title = null;
        String stockStr = null;
        String priceText = null;
        String ubeanText = null;
        String costPriceText = null;
        // Example: a data-only change (bit 2) gives 2 & 6 = 2, so every text and the image are
        // rebuilt from the current LayoutDatas.
        if ((dirtyFlags & 6) != 0) {
            float goodsPrice = 0;
            float costPrice = 0;
            if (layoutDatas != null) {
                goodsPrice = layoutDatas.getGoodsPrice();
                imgUrl = layoutDatas.getImgUrl();
                ubean = layoutDatas.getUBean();
                title = layoutDatas.getTitle();
                costPrice = layoutDatas.getCostPrice();
                stockStr = layoutDatas.stockStr;
            }

            String goodsPriceStr = CommonUtils.formatDecimal(goodsPrice);
            String ubeanStr = CommonUtils.formatDecimal(ubean);
            String costPriceStr = CommonUtils.formatDecimal(costPrice);
            // Both price texts put the yuan_sign resource before the formatted number; the bean
            // text uses u_bean1 as its prefix.
            priceText = (tvPrice.getResources().getString(R.string.yuan_sign)
                    + goodsPriceStr);
            ubeanText = (tvUbean.getResources().getString(R.string.u_bean1)
                    + ubeanStr);
            costPriceText = (tvCostPrice.getResources().getString(R.string.yuan_sign)
                    + costPriceStr);
        }

        int stockVisibility = 0;
        // Entered only when bit 16 was set above, so the data's stock flag is read only while
        // stock status is on.
        if ((dirtyFlags & 16) != 0) {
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
        // Visible only when stock status and isRelevanceGoodsStock are both true. Example: status
        // false with relevance true still gives INVISIBLE.
        if ((dirtyFlags & 7) != 0) {
            if (!dataStockStatus) {
                stockVisibility = View.INVISIBLE;
            }
        } else {
            stockVisibility = 0;
        }
        // Text and image writes share mask 6 with the computation above, so they happen only on
        // data changes or a full rebind.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindImageUrl(this.ivImage, imgUrl);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvUbean, ubeanText);
            TextViewBindingAdapter.setText(this.tvStock, stockStr);
            TextViewBindingAdapter.setText(this.tvCostPrice, costPriceText);
        }
        // Applies the two visibilities only on the passes where they were computed (mask 5).
        if ((dirtyFlags & 5) != 0) {
            this.llUbean.setVisibility(ubeanVisibility);
            this.tvCostPrice.setVisibility(costPriceVisibility);
        }
        if ((dirtyFlags & 7) != 0) {
            this.tvStock.setVisibility(stockVisibility);
        }
    }

    public static ProductVerticalThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag causes a RuntimeException, so a binding is never built
        // on a different layout.
        if (!"layout/item_product_vertical_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductVerticalThreeBinding(bindingComponent, view);
    }

}
