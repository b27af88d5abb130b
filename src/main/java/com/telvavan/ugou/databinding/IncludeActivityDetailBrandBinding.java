/*
 * Fills the brand and supplier section of a goods detail screen from three ObservableFields on a
 * GoodsDetailViewModel. The goods detail chain supplies the supplier name and avatar, the goods
 * page supplies a row count, and the brand detail supplies logo, name and description. Each of the
 * eight observed-object slots 0 to 7 has its own dirty bit, 1 shifted left by the slot number.
 * executeBindings re-registers every level of the chains it reads, so a change anywhere in a chain
 * sets that level's bit. Three masks then pick which of the three view groups are recomputed and
 * written.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class IncludeActivityDetailBrandBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray idViews;
    static {
        // The brand container, the horizontal goods list and the supplier button are found by id
        // at indices 7, 8 and 9; no expression in executeBindings writes to them.
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.ll_brand, 7);
        idViews.put(R.id.horizontal_scroll_rv, 8);
        idViews.put(R.id.ll_supplier, 9);
    }
    // views
    public final android.support.v7.widget.RecyclerView brandGoodsList;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout brandContainer;
    public final android.widget.LinearLayout shopButton;
    /**
     * These five private views are written only by executeBindings and cannot be reached by
     * callers; supplierAvatar, though also bound, is public.
     */
    private final android.widget.ImageView brandLogo;
    private final android.widget.TextView brandName;
    private final android.widget.TextView goodsCountText;
    private final android.widget.TextView brandDescText;
    private final android.widget.TextView supplierName;
    public final CircleImageView supplierAvatar;
    // variables
    private GoodsDetailViewModel viewModel;

    public IncludeActivityDetailBrandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, one for each onFieldChange case: the view model plus the objects along its
        // observable chains.
        super(bindingComponent, root, 8);
        // Ten views, indices 0 to 9; the root and the six bound views at 1 to 6 carry binding
        // tags, which are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, idViews);
        this.brandGoodsList = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandContainer = (android.widget.LinearLayout) bindings[7];
        this.shopButton = (android.widget.LinearLayout) bindings[9];
        this.brandLogo = (android.widget.ImageView) bindings[1];
        this.brandLogo.setTag(null);
        this.brandName = (android.widget.TextView) bindings[2];
        this.brandName.setTag(null);
        this.goodsCountText = (android.widget.TextView) bindings[3];
        this.goodsCountText.setTag(null);
        this.brandDescText = (android.widget.TextView) bindings[4];
        this.brandDescText.setTag(null);
        this.supplierName = (android.widget.TextView) bindings[6];
        this.supplierName.setTag(null);
        this.supplierAvatar = (CircleImageView) bindings[5];
        this.supplierAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static IncludeActivityDetailBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_activity_detail_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeActivityDetailBrandBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in all three masks (0x17d, 0x142, 0x1c0), so the next pass refreshes
                // every group; it replaces any pending bits rather than adding to them.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 61, the same id setViewModel announces through notifyPropertyChanged.
        boolean variableSet = true;
        // 61: viewModel
        if (61 == variableId) {
            setViewModel((GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        // Slot 6 observes the view model itself; slots for the nested objects are registered
        // later, from executeBindings.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all three masks, so setting a new view model, or null, recomputes every
            // group.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler below sets bit 1 << n for its slot n when fieldId is 0, e.g. slot 3
        // (supplier) sets 0x8; any other slot or field id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onGoodsDetail2Changed((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2) object, fieldId);
            case 1 :
                return onBrandPageChanged((android.databinding.ObservableField<com.telvavan.ugou.model.BrandGoodsList.BrandGoodses.Page>) object, fieldId);
            case 2 :
                return onGoodsDetailChanged((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail) object, fieldId);
            case 3 :
                return onSupplierChanged((com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail.Supplier) object, fieldId);
            case 4 :
                return onGoodsDetailV2Changed((com.telvavan.ugou.model.GoodsDetailV2) object, fieldId);
            case 5 :
                return onBrandGoodsChanged((android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailV2>) object, fieldId);
            case 6 :
                return onViewModelChanged((GoodsDetailViewModel) object, fieldId);
            case 7 :
                return onBrandDetailChanged((android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailBrand.GoodsDetailB.BrandDetailData>) object, fieldId);
        }
        return false;
    }
    private boolean onGoodsDetail2Changed(com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2 GoodsDetail2, int fieldId) {
        // As in every handler here, a field id other than 0 returns false without dirtying the
        // binding.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBrandPageChanged(android.databinding.ObservableField<com.telvavan.ugou.model.BrandGoodsList.BrandGoodses.Page> BrandPage, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsDetailChanged(com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail GoodsDetail, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSupplierChanged(com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail.Supplier Supplier, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onGoodsDetailV2Changed(com.telvavan.ugou.model.GoodsDetailV2 GoodsDetailV2, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBrandGoodsChanged(android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailV2> BrandGoods, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(GoodsDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBrandDetailChanged(android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailBrand.GoodsDetailB.BrandDetailData> BrandDetail, int fieldId) {
        // Example: the brand detail field reports a change, 0x80 is set, and of the three masks
        // only 0x1c0 contains it, so only logo, name and description are rewritten.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change arriving while
        // views are written sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null or 0 whenever a link in a chain is null, and the views then get
        // null text, a null image URL or a count of 0.
        android.databinding.ObservableField<com.telvavan.ugou.model.BrandGoodsList.BrandGoodses.Page> viewModelGoodsPage = null;
        java.lang.String goodsDetailsSupplierCoverpic = null;
        java.lang.String goodsDetailsSupplierName = null;
        int pageTotalRow = 0;
        android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailV2> viewModelGoodsDetail = null;
        com.telvavan.ugou.model.GoodsDetailBrand.GoodsDetailB.BrandDetailData brandDetailObservableGet = null;
        com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail.Supplier goodsDetailsSupplier = null;
        android.databinding.ObservableField<com.telvavan.ugou.model.GoodsDetailBrand.GoodsDetailB.BrandDetailData> viewModelBrandDetail = null;
        com.telvavan.ugou.model.BrandGoodsList.BrandGoodses.Page brandGoodsesPage = null;
        com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2 goodsDetail2 = null;
        com.telvavan.ugou.model.GoodsDetailV2 viewModelGoodsDetailObservableGet = null;
        java.lang.String brandDetailBrandDesc = null;
        java.lang.String brandDetailBrandName = null;
        com.telvavan.ugou.model.GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetailsGoodsDetail = null;
        java.lang.String brandDetailBrandLogo = null;

        // 0x17d is bits 0, 2, 3, 4, 5, 6 and 8: each level of the goods detail chain plus
        // viewModel and invalidateAll, but not goodsPage (0x2) or brandDetail (0x80). Example: a
        // supplier change sets 0x8; 0x8 & 0x17d is nonzero while 0x8 & 0x142 and 0x8 & 0x1c0 are
        // 0, so only the supplier views refresh.
        if ((dirtyFlags & 0x17dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsDetail
                    viewModelGoodsDetail = viewModel.goodsDetailObservable;
                }
                // Each level is registered in its slot right after it is read and before the next
                // null check, so a replaced object at any depth gets the listener; a null link
                // leaves every deeper local null for its registration too.
                updateRegistration(5, viewModelGoodsDetail);

                if (viewModelGoodsDetail != null) {
                    // read viewModel.goodsDetail.get()
                    viewModelGoodsDetailObservableGet = viewModelGoodsDetail.get();
                }
                // Slot 4 follows whatever GoodsDetailV2 the field currently holds, so a change
                // inside it re-reads data and everything below.
                updateRegistration(4, viewModelGoodsDetailObservableGet);

                if (viewModelGoodsDetailObservableGet != null) {
                    // read viewModel.goodsDetail.get().data
                    goodsDetail2 = viewModelGoodsDetailObservableGet.data;
                }
                updateRegistration(0, goodsDetail2);

                if (goodsDetail2 != null) {
                    // read viewModel.goodsDetail.get().data.goodsDetails
                    goodsDetailsGoodsDetail = goodsDetail2.goodsDetails;
                }
                updateRegistration(2, goodsDetailsGoodsDetail);

                if (goodsDetailsGoodsDetail != null) {
                    // read viewModel.goodsDetail.get().data.goodsDetails.supplier
                    goodsDetailsSupplier = goodsDetailsGoodsDetail.supplier;
                }
                updateRegistration(3, goodsDetailsSupplier);

                if (goodsDetailsSupplier != null) {
                    // read viewModel.goodsDetail.get().data.goodsDetails.supplier.coverpic
                    goodsDetailsSupplierCoverpic = goodsDetailsSupplier.coverpic;
                    // read viewModel.goodsDetail.get().data.goodsDetails.supplier.name
                    goodsDetailsSupplierName = goodsDetailsSupplier.name;
                }
        }
        // 0x142 is bits 1, 6 and 8: goodsPage, viewModel and invalidateAll.
        if ((dirtyFlags & 0x142L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goodsPage
                    viewModelGoodsPage = viewModel.goodsPageObservable;
                }
                // Only the ObservableField is registered; the Page it holds has no slot, so this
                // group reruns only when the field, the view model or invalidateAll marks it.
                updateRegistration(1, viewModelGoodsPage);

                if (viewModelGoodsPage != null) {
                    // read viewModel.goodsPage.get()
                    brandGoodsesPage = viewModelGoodsPage.get();
                }
                // A null page leaves pageTotalRow at 0, which the count text then shows.
                if (brandGoodsesPage != null) {
                    // read viewModel.goodsPage.get().totalRow
                    pageTotalRow = brandGoodsesPage.totalRow;
                }
        }
        // 0x1c0 is bits 6, 7 and 8: viewModel, brandDetail and invalidateAll.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.brandDetail
                    viewModelBrandDetail = viewModel.brandDetailObservable;
                }
                // As with the page, only the field is observed; the BrandDetailData it holds has
                // no slot.
                updateRegistration(7, viewModelBrandDetail);

                if (viewModelBrandDetail != null) {
                    // read viewModel.brandDetail.get()
                    brandDetailObservableGet = viewModelBrandDetail.get();
                }
                // A null brand detail leaves logo, name and description null for the adapters
                // below.
                if (brandDetailObservableGet != null) {
                    // read viewModel.brandDetail.get().brandDesc
                    brandDetailBrandDesc = brandDetailObservableGet.brandDesc;
                    // read viewModel.brandDetail.get().brandName
                    brandDetailBrandName = brandDetailObservableGet.brandName;
                    // read viewModel.brandDetail.get().brandLogo
                    brandDetailBrandLogo = brandDetailObservableGet.brandLogo;
                }
        }
        // Views are written only after all three groups are computed, each under the same mask as
        // its computation.
        if ((dirtyFlags & 0x1c0L) != 0) {
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.brandLogo, brandDetailBrandLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandDetailBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandDescText, brandDetailBrandDesc);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The count text is the goods string resource followed by the row count, e.g. a
            // totalRow of 12 appends 12; the resource is fetched again on every pass of this
            // group.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsCountText, goodsCountText.getResources().getString(R.string.goods)+pageTotalRow);
        }
        if ((dirtyFlags & 0x17dL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supplierName, goodsDetailsSupplierName);
            // The coverpic URL, null when any link up to the supplier is null, goes to the adapter
            // with the icon_shop_default drawable as its placeholder argument.
            com.telvavan.ugou.utils.BindingAdapters.bindCircleImageUrlWithPlaceholder(this.supplierAvatar, goodsDetailsSupplierCoverpic, getDrawableFromResource(this.supplierAvatar, R.drawable.icon_shop_default));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodsDetail.get().data
        flag 1 (0x2L): viewModel.goodsPage
        flag 2 (0x4L): viewModel.goodsDetail.get().data.goodsDetails
        flag 3 (0x8L): viewModel.goodsDetail.get().data.goodsDetails.supplier
        flag 4 (0x10L): viewModel.goodsDetail.get()
        flag 5 (0x20L): viewModel.goodsDetail
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.brandDetail
        flag 8 (0x100L): invalidateAll
    */
}
