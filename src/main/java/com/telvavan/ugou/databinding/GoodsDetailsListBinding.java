/*
 * Drives the drawer-rooted goods list screen from a GoodsListViewModel. The constructor maps 19
 * view slots, two of which hold the bindings of included layouts. setViewModel or a change
 * notification then ORs bits into a mask shared under synchronized(this). executeBindings
 * snapshots and clears that mask and recomputes only the groups it hits: the recycler adapter and
 * six click targets, the typeContainer visibility from mCtype, and two price strings from
 * mSalesInfoData. It writes those, then lets both included bindings run their own pending work.
 * Besides the model itself, its mCtype and mSalesInfoData fields are observed, and they are
 * re-registered on each pass that reads them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.SalesInfo;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.GoodsListViewModel;

/**
 * Binds a GoodsListViewModel to activity_goods_details_list, which has two included layouts. Dirty
 * bits: 1 view model, 2 viewSearchFilterRightOne, 4 mCtype, 8 mSalesInfoData, 16
 * titleCategoryList, 32 full invalidation. Masks combine them: 33 = 32|1 for adapter and
 * listeners, 37 = 32|4|1 for type visibility, 41 = 32|8|1 for price texts, and 45 is their union.
 * Bits 2 and 16 are in no mask. They only keep hasPendingBindings true, and the included bindings
 * rebind through executeBindingsOn.
 */
public class GoodsDetailsListBinding extends ViewDataBinding {

    /**
     * Records which binding slots host included layouts and where the bindings of those layouts
     * go.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 19 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, headerLayout, hosts the title_category_list include, whose binding goes into
        // slot 12.
        sIncludes.setIncludes(1,
                new String[]{"title_category_list"},
                new int[]{12},
                new int[]{R.layout.title_category_list});
        // The root, slot 0, hosts view_search_filter_right_one, whose binding goes into slot 13.
        sIncludes.setIncludes(0,
                new String[]{"view_search_filter_right_one"},
                new int[]{13},
                new int[]{R.layout.view_search_filter_right_one});
        // Id-only views take slots 14 to 18, after the tagged views in 0 to 11 and the includes in
        // 12 and 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_comprehensive_btn, 14);
        sViewsWithIds.put(R.id.goods_list_price_btn, 15);
        sViewsWithIds.put(R.id.goods_list_filter_btn, 16);
        sViewsWithIds.put(R.id.empty_layout, 17);
        sViewsWithIds.put(R.id.selected_price_txt, 18);
    }

    public final XRecyclerView recyclerView;
    public final DrawerLayout drawerLayout;
    public final TextView emptyLayout;
    /**
     * Despite its name, this holds the ViewSearchFilterRightOneBinding from slot 13.
     */
    public final ViewSearchFilterRightOneBinding titleCategoryList;
    public final TextView goodsComprehensiveBtn;
    public final LinearLayout comprehensiveLayout;
    public final TextView goodsListFilterBtn;
    public final TextView goodsListPriceBtn;
    public final TextView salesLayout;
    public final TextView scoreLayout;
    /**
     * Despite its name, this holds the TitleCategoryListBinding from slot 12; go by the declared
     * types when changing either include.
     */
    public final TitleCategoryListBinding viewSearchFilterRightOne;
    public final LinearLayout filterLayout;
    private final LinearLayout headerLayout;
    private final TextView selectedPriceLabel;
    private final Button shoppingCartButton;
    private final LinearLayout priceLayout;
    private final LinearLayout typeContainer;
    private final TextView priceText;
    public final TextView selectedPriceTxt;
    /**
     * Six cached click listeners, created on the first pass that has a non-null model and reused
     * after that.
     */
    private PriceClickListener priceListener;
    private ComprehensiveClickListener comprehensiveListener;
    private SalesClickListener salesListener;
    private GoodsListViewModel viewModel;
    private FilterClickListener filterListener;
    private ScoreClickListener scoreListener;
    private GotoShoppingCartClickListener gotoShoppingCartListener;
    /**
     * The initial -1 is replaced by 32 in the constructor's invalidateAll before any pass runs.
     */
    private long dirtyFlags = -1L;

    public GoodsDetailsListBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, local ids 0 to 4, as dispatched by onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.recyclerView = (XRecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.emptyLayout = (TextView) bindings[17];
        this.titleCategoryList = (ViewSearchFilterRightOneBinding) bindings[13];
        // Registers the include as a child of this binding.
        setContainedBinding(this.titleCategoryList);
        this.goodsComprehensiveBtn = (TextView) bindings[14];
        this.comprehensiveLayout = (LinearLayout) bindings[2];
        this.comprehensiveLayout.setTag(null);
        this.goodsListFilterBtn = (TextView) bindings[16];
        this.goodsListPriceBtn = (TextView) bindings[15];
        this.salesLayout = (TextView) bindings[3];
        this.salesLayout.setTag(null);
        this.scoreLayout = (TextView) bindings[5];
        this.scoreLayout.setTag(null);
        this.viewSearchFilterRightOne = (TitleCategoryListBinding) bindings[12];
        setContainedBinding(this.viewSearchFilterRightOne);
        this.filterLayout = (LinearLayout) bindings[6];
        this.filterLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.selectedPriceLabel = (TextView) bindings[10];
        this.selectedPriceLabel.setTag(null);
        this.shoppingCartButton = (Button) bindings[11];
        this.shoppingCartButton.setTag(null);
        this.priceLayout = (LinearLayout) bindings[4];
        this.priceLayout.setTag(null);
        this.typeContainer = (LinearLayout) bindings[8];
        this.typeContainer.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.selectedPriceTxt = (TextView) bindings[18];
        setRootTag(root);
        // Sets bit 32, invalidates both includes as well, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only a root tagged for this layout is accepted; any other view throws RuntimeException.
     */
    public static GoodsDetailsListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_details_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsListBinding(bindingComponent, view);
    }

    /**
     * Slot 1 change handler. Only fieldId 0, the whole-object id, counts: it sets bit 2 and
     * returns true so that a rebind is requested.
     */
    private boolean onTitleCategoryChanged(TitleCategoryListBinding TitleCategory, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 change handler; the whole-object id 0 sets bit 16.
     */
    private boolean onViewSearchFilterChanged(ViewSearchFilterRightOneBinding ViewSearchFilter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 change handler; id 0 sets bit 1, which every mask includes, so a model notification
     * rebuilds every group.
     */
    private boolean onViewModelChanged(GoodsListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 change handler for mCtype; id 0 sets bit 4, so only the visibility group runs again.
     */
    private boolean onTypeChanged(ObservableInt Type, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 change handler for mSalesInfoData; id 0 sets bit 8, so only the two price texts are
     * rebuilt.
     */
    private boolean onSalesInfoChanged(ObservableField<SalesInfo.SalesInfoData> SalesInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the new model in slot 0 before storing it, so notifications from the old model
     * stop. Setting bit 1 alone is enough, because all three group masks contain it. Property id
     * 29 is the id setVariable accepts. With a null model, the next pass clears the adapter and
     * the click listeners.
     */
    public void setViewModel(GoodsListViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the mask under the lock; changes that arrive mid-pass set bits again
        // for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<com.telvavan.ugou.model.SalesInfo.SalesInfoData> SalesInfoData = null;
        GoodsListViewModel viewModel1 = this.viewModel;
        GoodsAdapter detailsAdapter = null;
        FilterClickListener viewModelOnfilterClick = null;
        GotoShoppingCartClickListener viewModelOnGotoShoppingCartClick = null;
        PriceClickListener viewModelOnPriceClick = null;
        android.databinding.ObservableInt TypeM = null;
        ScoreClickListener viewModelOnScoreClick = null;
        ComprehensiveClickListener viewModelOnComprehensiveClick = null;
        String priceResourcesGetStringCurrencySymbolAndAndroidPriceMPriceM = null;
        int typeMGetDIntegerViewGONE = 0;
        java.lang.String selectedPriceTxt1SubPriceAndResourcesGetStringSelectedPriceTxt2 = null;
        com.telvavan.ugou.model.SalesInfo.SalesInfoData typeMGetPrice = null;
        int typeMViewGONE = 0;
        SalesClickListener viewModelOnSalesClick = null;
        java.lang.String androidPriceM = null;
        String androidPriceMPriceM = null;

        // Example: an mCtype notification leaves 4. Then 4 & 45 = 4 enters here, 4 & 33 = 0 skips
        // the listeners, 4 & 37 = 4 recomputes visibility, and 4 & 41 = 0 skips the prices. A pass
        // holding only bit 2 or 16 computes nothing here.
        if ((dirtyFlags & 45) != 0) {


            if ((dirtyFlags & 33) != 0) {

                // With no model, all six listener locals and the adapter stay null, and the writes
                // below remove the click handlers.
                if (viewModel1 != null) {
                    // read viewModel::onGotoShoppingCartClick
                    if (gotoShoppingCartListener == null) {
                        gotoShoppingCartListener = new GotoShoppingCartClickListener();
                    }
                    viewModelOnGotoShoppingCartClick = gotoShoppingCartListener.setViewModel(viewModel1);
                    // read viewModel::onPriceClick
                    if (priceListener == null) {
                        priceListener = new PriceClickListener();
                    }
                    viewModelOnPriceClick = priceListener.setViewModel(viewModel1);
                    // read viewModel::onScoreClick
                    if (scoreListener == null) {
                        scoreListener = new ScoreClickListener();
                    }
                    viewModelOnScoreClick = scoreListener.setViewModel(viewModel1);
                    // read viewModel.detailsAdapter
                    detailsAdapter = viewModel1.detailsAdapter;
                    // read viewModel::onfilterClick
                    if (filterListener == null) {
                        filterListener = new FilterClickListener();
                    }
                    viewModelOnfilterClick = filterListener.setViewModel(viewModel1);
                    // read viewModel::onComprehensiveClick
                    if (comprehensiveListener == null) {
                        comprehensiveListener = new ComprehensiveClickListener();
                    }
                    viewModelOnComprehensiveClick = comprehensiveListener.setViewModel(viewModel1);
                    // read viewModel::onSalesClick
                    if (salesListener == null) {
                        salesListener = new SalesClickListener();
                    }
                    viewModelOnSalesClick = salesListener.setViewModel(viewModel1);
                }
            }
            if ((dirtyFlags & 37) != 0) {


                // read viewModel.mCtype
                if (viewModel1 != null)

                {
                    // read viewModel.mCtype
                    TypeM = viewModel1.mCtype;
                }

                // Points slot 2 at whatever mCtype holds now, so a replaced ObservableInt is still
                // observed and the old one is dropped; null leaves slot 2 unobserved.
                updateRegistration(2, TypeM);

                // read viewModel.mCtype.get()
                if (TypeM != null)

                {
                    // read viewModel.mCtype.get()
                    typeMGetDIntegerViewGONE = TypeM.get();
                }


                // read viewModel.mCtype.get() == -1
                boolean typeMGone = typeMGetDIntegerViewGONE == -1;
                // Only -1 hides typeContainer. Example: mCtype holding -1 gives GONE; holding 3
                // gives VISIBLE, and so does a null model or null mCtype, read as 0.
                if ((dirtyFlags & 37) != 0) {
                    if (typeMGone) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }


                // read viewModel.mCtype.get() == -1 ? View.GONE : View.VISIBLE
                typeMViewGONE = typeMGone ? View.GONE : View.VISIBLE;
            }
            // Builds priceText as currency_symbol followed by alPrice, and selectedPriceLabel as
            // selected_price_txt1, subPrice, then selected_price_txt2. Java string concatenation
            // writes a null price as the text null; this happens when the model, mSalesInfoData or
            // its value is null.
            if ((dirtyFlags & 41) != 0) {


                // read viewModel.mSalesInfoData
                if (viewModel1 != null)

                {
                    // read viewModel.mSalesInfoData
                    SalesInfoData = viewModel1.mSalesInfoData;
                }

                // Same re-pointing as for slot 2, here for mSalesInfoData in slot 3.
                updateRegistration(3, SalesInfoData);

                // read viewModel.mSalesInfoData.get()
                if (SalesInfoData != null)

                {
                    // read viewModel.mSalesInfoData.get()
                    typeMGetPrice = SalesInfoData.get();
                }


                // read viewModel.mSalesInfoData.get().alPrice
                androidPriceMPriceM = typeMGetPrice != null ? typeMGetPrice.getAlPrice() : null;


                // read viewModel.mSalesInfoData.get().subPrice
                androidPriceM = typeMGetPrice != null ? typeMGetPrice.getSubPrice() : null;


                // read @string/currency_symbol + viewModel.mSalesInfoData.get().alPrice
                priceResourcesGetStringCurrencySymbolAndAndroidPriceMPriceM = priceText.getResources().getString(R.string.currency_symbol) +
                        androidPriceMPriceM;


                // read (@string/selected_price_txt1 + viewModel.mSalesInfoData.get().subPrice) + @string/selected_price_txt2
                selectedPriceTxt1SubPriceAndResourcesGetStringSelectedPriceTxt2 = selectedPriceLabel.getResources().getString(R.string.selected_price_txt1)
                        + androidPriceM
                        + selectedPriceLabel.getResources().getString(R.string.selected_price_txt2);
            }
        }

        // The adapter and all six click targets are written only under mask 33.
        if ((dirtyFlags & 33) != 0) {

            BindingAdapters.bindAdapter(this.recyclerView, detailsAdapter);
            this.comprehensiveLayout.setOnClickListener(viewModelOnComprehensiveClick);
            this.salesLayout.setOnClickListener(viewModelOnSalesClick);
            this.scoreLayout.setOnClickListener(viewModelOnScoreClick);
            this.filterLayout.setOnClickListener(viewModelOnfilterClick);
            this.shoppingCartButton.setOnClickListener(viewModelOnGotoShoppingCartClick);
            this.priceLayout.setOnClickListener(viewModelOnPriceClick);
        }
        // Both price strings computed above are written together.
        if ((dirtyFlags & 41) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedPriceLabel, selectedPriceTxt1SubPriceAndResourcesGetStringSelectedPriceTxt2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceResourcesGetStringCurrencySymbolAndAndroidPriceMPriceM);
        }
        // Visibility is applied only when the mCtype group ran in this pass.
        if ((dirtyFlags & 37) != 0) {

            this.typeContainer.setVisibility(typeMViewGONE);
        }
        // Runs on every pass, after this layout's own views, whatever bits were set; each include
        // decides from its own flags whether it has work.
        executeBindingsOn(viewSearchFilterRightOne);
        executeBindingsOn(titleCategoryList);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits in favour of 32, which every mask includes.
            dirtyFlags = 32;
        }
        // Invalidates both includes too, so the executeBindingsOn calls in the next pass rebind
        // them fully.
        viewSearchFilterRightOne.invalidateAll();
        titleCategoryList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each include; returns true if any of the three has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewSearchFilterRightOne.hasPendingBindings()) {
            return true;
        }
        if (titleCategoryList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable; other ids return false, and a value that is not a
        // GoodsListViewModel fails the cast.
        if (29 == variableId) {
            setViewModel((GoodsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to observed objects: 0 the model, 1 the TitleCategoryListBinding, 2
        // mCtype, 3 mSalesInfoData, 4 the ViewSearchFilterRightOneBinding.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((GoodsListViewModel) object, fieldId);
            case 1:
                return onTitleCategoryChanged((TitleCategoryListBinding) object, fieldId);
            case 2:
                return onTypeChanged((ObservableInt) object, fieldId);
            case 3:
                return onSalesInfoChanged((ObservableField<com.telvavan.ugou.model.SalesInfo.SalesInfoData>) object, fieldId);
            case 4:
                return onViewSearchFilterChanged((ViewSearchFilterRightOneBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards clicks to onPriceClick. setViewModel returns null for a null model, so
     * setOnClickListener removes the handler instead of installing one that has no model.
     */
    public static class PriceClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public PriceClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPriceClick(arg0);
        }
    }

    /**
     * Same pattern, for shoppingCartButton and onGotoShoppingCartClick.
     */
    public static class GotoShoppingCartClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public GotoShoppingCartClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onGotoShoppingCartClick(arg0);
        }
    }

    /**
     * Same pattern, for scoreLayout and onScoreClick.
     */
    public static class ScoreClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public ScoreClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onScoreClick(arg0);
        }
    }

    /**
     * Same pattern, for filterLayout and onfilterClick.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public FilterClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onfilterClick(arg0);
        }
    }

    /**
     * Same pattern, for comprehensiveLayout and onComprehensiveClick.
     */
    public static class ComprehensiveClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public ComprehensiveClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onComprehensiveClick(arg0);
        }
    }

    /**
     * Same pattern, for salesLayout and onSalesClick.
     */
    public static class SalesClickListener implements View.OnClickListener {
        private GoodsListViewModel viewModel;

        public SalesClickListener setViewModel(GoodsListViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSalesClick(arg0);
        }
    }

}
