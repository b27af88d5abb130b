/*
 * Fills one product item view (layout item_product_horizontal) from two inputs: a LayoutAreas
 * whose flags decide whether the cost price, the bean row and the stock text are shown, and a
 * LayoutDatas that supplies the image URL, title, prices, bean count and stock text. The setters
 * and observable change callbacks OR bits into the shared mDirtyFlags under a lock and request a
 * rebind. Later, executeBindings takes and clears those bits and rewrites only the views whose
 * inputs changed. The constructor looks up the views with mapBindings and ends with invalidateAll,
 * so the first pass writes every bound view.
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

public class ProductHorizontalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are looked up by resource id rather than by binding tag to their slot in the
     * bindings array; here that is only tv_line, in slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    public final TextView tvCostPrice;
    private final TextView tvTitle;
    private final TextView tvUbean;
    private final LinearLayout llUbean;
    private final TextView tvStock;
    private final TextView tvPrice;
    private final ImageView ivImage;
    public final TextView tvLine;
    /**
     * Current visibility switches; when null, every switch reads as false, so the bean row, cost
     * price and stock text are all hidden.
     */
    private LayoutAreas mLayoutAreas;

    /**
     * Current product values; when null, the prices and bean count are formatted from zero, and
     * the image URL, title and stock text are null.
     */
    private LayoutDatas mLayoutDatas;
    /**
     * Pending-change bits, always read and written under synchronized(this); it starts as -1 (all
     * bits set), but the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_line, 8);
    }

    public ProductHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields: slot 0 for the LayoutAreas and slot 1 for
        // the LayoutDatas, matching updateRegistration and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // Fills 9 slots; slots 0 to 7 are views found by binding tag, and slot 8 is tv_line, found
        // by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.llUbean = (LinearLayout) bindings[3];
        this.llUbean.setTag(null);
        this.tvUbean = (TextView) bindings[4];
        this.tvUbean.setTag(null);
        this.tvStock = (TextView) bindings[5];
        this.tvStock.setTag(null);
        this.tvPrice = (TextView) bindings[6];
        this.tvPrice.setTag(null);
        this.tvCostPrice = (TextView) bindings[7];
        this.tvCostPrice.setTag(null);
        // tvLine keeps its tag because it was found by id rather than by binding tag, and no
        // expression writes to it.
        this.tvLine = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because bit 4 alone passes every mask test in
            // executeBindings (7, 6 and 5), which makes older bits redundant.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit and the initial -1.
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
        // Only field id 0 marks bit 1 and returns true; any other field id leaves the flags
        // untouched and returns false.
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
        // Only field id 0 marks bit 2; other field ids are ignored and return false.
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
        // Moves the change listener from the previous LayoutAreas to this one before the field is
        // replaced, so later field changes reach onFieldChange as slot 0.
        updateRegistration(0, LayoutAreas);
        this.mLayoutAreas = LayoutAreas;
        synchronized (this) {
            // Bit 1 only: areas drive the visibilities, not the texts, so a new LayoutAreas leaves
            // the image and texts as they are.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setLayoutDatas(LayoutDatas LayoutDatas) {
        // Registers the new LayoutDatas in slot 1, so its field changes arrive through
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
            // Snapshots and clears under the lock, so a change made while binding sets new bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataStockStatus = false;
        LayoutAreas layoutAreas = this.mLayoutAreas;
        double ubean = 0;
        LayoutDatas layoutDatas = this.mLayoutDatas;
        int ubeanVisibility = 0;
        int costPriceVisibility = 0;
        // Stock visibility depends on both inputs, so any of bits 1, 2 or 4 (mask 7) triggers this
        // block.
        if ((dirtyFlags & 7) != 0) {
            if (layoutAreas != null) {
                dataStockStatus = layoutAreas.dataStockStatus;
            }
            if ((dirtyFlags & 7) != 0) {
                if (dataStockStatus) {
                    // Bit 16 records that stock status is on, and it gates the
                    // isRelevanceGoodsStock read further down.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Mask 5 means the areas changed or a full rebind was requested. Example: with only
            // bit 2 set, 2 & 5 is 0, so these two visibilities are neither recomputed nor applied.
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
                // INVISIBLE rather than GONE keeps the space of the hidden view in the layout.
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
        // Mask 6 means the data changed or a full rebind was requested. Example: with only bit 1
        // set, 1 & 6 is 0, so no text or image is rewritten.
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
            // Each price text is the yuan_sign resource followed by the formatted number; the bean
            // text uses u_bean1 as its prefix instead.
            priceText = (tvPrice.getResources().getString(R.string.yuan_sign)
                    + goodsPriceStr);
            ubeanText = (tvUbean.getResources().getString(R.string.u_bean1)
                    + ubeanStr);
            costPriceText = (tvCostPrice.getResources().getString(R.string.yuan_sign)
                    + costPriceStr);
        }

        int stockVisibility = 0;
        // Runs only when bit 16 was set above, that is, when stock status is on; it can run on an
        // areas-only change, and it still reads the current data's stock-relevance flag.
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
        // The stock text is visible only when the area's stock status and the data's
        // isRelevanceGoodsStock are both true. Example: status true with relevance false gives
        // INVISIBLE from the block above; status false forces INVISIBLE here whatever the data
        // says.
        if ((dirtyFlags & 7) != 0) {
            if (!dataStockStatus) {
                stockVisibility = View.INVISIBLE;
            }
        } else {
            stockVisibility = 0;
        }
        // Views are written in the same mask groups that computed their values, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.bindImageUrl(this.ivImage, imgUrl);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvUbean, ubeanText);
            TextViewBindingAdapter.setText(this.tvStock, stockStr);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvCostPrice, costPriceText);
        }
        if ((dirtyFlags & 5) != 0) {
            this.llUbean.setVisibility(ubeanVisibility);
            this.tvCostPrice.setVisibility(costPriceVisibility);
        }
        if ((dirtyFlags & 7) != 0) {
            this.tvStock.setVisibility(stockVisibility);
        }
    }

    public static ProductHorizontalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root's tag names this layout, so the binding is
        // never built over a different view tree.
        if (!"layout/item_product_horizontal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductHorizontalBinding(bindingComponent, view);
    }

}
