/*
 * Connects a GoodsDetailsViewModel to the views of the activity_goods_details_list1 layout. The
 * constructor finds the views once. setViewModel registers the model in observable slot 0 and
 * marks it dirty. executeBindings later gives the model's detailsAdapter to the recycler view and
 * points four clickable views at the model's handlers. Every change ORs into one long bit mask
 * guarded by synchronized(this): bit 1 for the view model, bit 2 for a full invalidation. Four
 * nested listener classes each keep the current model and forward a click to one of its methods;
 * each is created on the first pass that has a model and reused after that.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.GoodsDetailsViewModel;

public class GoodsDetailsList1Binding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings finds views only by their tags and by the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to fixed slots 6 to 14 of the bindings
     * array; slots 0 to 5 come from view tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.basic_title_container, 6);
        sViewsWithIds.put(R.id.ll_base_title_container, 7);
        sViewsWithIds.put(R.id.tv_base_title_left, 8);
        sViewsWithIds.put(R.id.tv_search_base_title, 9);
        sViewsWithIds.put(R.id.tv_base_title_right, 10);
        sViewsWithIds.put(R.id.tv_base_title_right1, 11);
        sViewsWithIds.put(R.id.goods_comprehensive_btn, 12);
        sViewsWithIds.put(R.id.goods_list_price_btn, 13);
        sViewsWithIds.put(R.id.empty_layout, 14);
    }

    public final LinearLayout basicTitleContainer;
    public final XRecyclerView recyclerView;
    public final TextView emptyLayout;
    public final TextView goodsComprehensiveBtn;
    public final LinearLayout comprehensiveLayout;
    public final TextView goodsListPriceBtn;
    public final TextView salesLayout;
    public final TextView scoreLayout;
    public final LinearLayout llBaseTitleContainer;
    private final LinearLayout rootLayout;
    private final LinearLayout priceLayout;
    public final TextView tvBaseTitleLeft;
    public final TextView tvBaseTitleRight;
    public final TextView tvBaseTitleRight1;
    public final EditText searchBaseTitle;

    /**
     * Cached click listeners; each stays null until the first executeBindings pass with a non-null
     * model creates it.
     */
    private PriceClickListener priceListener;
    private ScoreClickListener scoreListener;
    private ComprehensiveClickListener comprehensiveListener;
    private SalesClickListener salesListener;
    private GoodsDetailsViewModel viewModel;
    /**
     * Pending-change bits. The initial -1 never reaches a pass, because the constructor's
     * invalidateAll assigns 2.
     */
    private long dirtyFlags = -1L;

    public GoodsDetailsList1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // The array has 15 entries, one per slot index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.basicTitleContainer = (LinearLayout) bindings[6];
        this.recyclerView = (XRecyclerView) bindings[5];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.recyclerView.setTag(null);
        this.emptyLayout = (TextView) bindings[14];
        this.goodsComprehensiveBtn = (TextView) bindings[12];
        this.comprehensiveLayout = (LinearLayout) bindings[1];
        this.comprehensiveLayout.setTag(null);
        this.goodsListPriceBtn = (TextView) bindings[13];
        this.salesLayout = (TextView) bindings[2];
        this.salesLayout.setTag(null);
        this.scoreLayout = (TextView) bindings[4];
        this.scoreLayout.setTag(null);
        this.llBaseTitleContainer = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLayout = (LinearLayout) bindings[3];
        this.priceLayout.setTag(null);
        this.tvBaseTitleLeft = (TextView) bindings[8];
        this.tvBaseTitleRight = (TextView) bindings[10];
        this.tvBaseTitleRight1 = (TextView) bindings[11];
        this.searchBaseTitle = (EditText) bindings[9];
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, so the views are bound even if setViewModel is
        // never called; with no model, that pass writes a null adapter and null listeners.
        invalidateAll();
    }

    /**
     * Accepts only a root that carries this layout's tag; any other view throws RuntimeException
     * before its children are cast.
     */
    public static GoodsDetailsList1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_details_list1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsList1Binding(bindingComponent, view);
    }

    /**
     * Reached through onFieldChange when the observed model notifies. Only fieldId 0, the id sent
     * for a whole-object change, sets bit 1 and returns true so that a rebind is requested; any
     * other property id returns false and changes nothing.
     */
    private boolean onViewModelFieldChange(GoodsDetailsViewModel ViewModel, int fieldId) {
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
     * updateRegistration moves the slot 0 observer from the old model to this one before the model
     * is stored. Then bit 1 is set and a pass is scheduled rather than run at once. Property id 29
     * is the same id setVariable accepts. Null is allowed: the next pass clears the adapter and
     * all four listeners.
     */
    public void setViewModel(GoodsDetailsViewModel ViewModel) {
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
        // Copy and clear the mask in one locked step; a change that arrives mid-pass sets its bit
        // again and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsAdapter detailsAdapter = null;
        GoodsDetailsViewModel viewModel1 = viewModel;
        SalesClickListener salesClickListener1 = null;
        ComprehensiveClickListener comprehensiveClickListener1 = null;
        ScoreClickListener scoreClickListener1 = null;
        PriceClickListener priceClickListener1 = null;

        // Mask 3 is bit 1 or bit 2. Example: construction leaves 2, setViewModel ORs in 1 to give
        // 3, and this pass reads 3, so 3 & 3 = 3 and everything is recomputed.
        if ((dirtyFlags & 3) != 0) {


            // With a null model every local stays null, and the block below turns that into a
            // cleared adapter and removed click listeners.
            if (viewModel1 != null) {
                // read viewModel.detailsAdapter
                detailsAdapter = viewModel1.detailsAdapter;
                // read viewModel::onComprehensiveClick
                if (comprehensiveListener == null) {
                    comprehensiveListener = new ComprehensiveClickListener();
                }
                // Rebinds the reused listener to the current model; for a non-null model,
                // setViewModel returns the listener itself.
                comprehensiveClickListener1 = comprehensiveListener.setViewModel(viewModel1);
                // read viewModel::onSalesClick
                if (salesListener == null) {
                    salesListener = new SalesClickListener();
                }
                salesClickListener1 = salesListener.setViewModel(viewModel1);
                // read viewModel::onScoreClick
                if (scoreListener == null) {
                    scoreListener = new ScoreClickListener();
                }
                scoreClickListener1 = scoreListener.setViewModel(viewModel1);
                // read viewModel::onPriceClick
                if (priceListener == null) {
                    priceListener = new PriceClickListener();
                }
                priceClickListener1 = priceListener.setViewModel(viewModel1);
            }
        }

        // Views are written only in passes where bit 1 or 2 was set.
        if ((dirtyFlags & 3) != 0) {

            BindingAdapters.bindAdapter(this.recyclerView, detailsAdapter);
            this.comprehensiveLayout.setOnClickListener(comprehensiveClickListener1);
            this.salesLayout.setOnClickListener(salesClickListener1);
            this.scoreLayout.setOnClickListener(scoreClickListener1);
            this.priceLayout.setOnClickListener(priceClickListener1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending bits are replaced by 2, which is inside mask 3, so
            // the next pass rebinds everything.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there are no included bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 29 belongs to this layout; any other id returns false and leaves state
        // untouched. A value of another type fails the cast.
        if (29 == variableId) {
            setViewModel((GoodsDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((GoodsDetailsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards a priceLayout click to onPriceClick of the stored model. setViewModel returns null
     * for a null model, so setOnClickListener removes the handler instead of installing one that
     * has no model.
     */
    public static class PriceClickListener implements View.OnClickListener {
        private GoodsDetailsViewModel viewModel;

        public PriceClickListener setViewModel(GoodsDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPriceClick(arg0);
        }
    }

    /**
     * Same pattern as PriceClickListener, forwarding scoreLayout clicks to onScoreClick.
     */
    public static class ScoreClickListener implements View.OnClickListener {
        private GoodsDetailsViewModel viewModel;

        public ScoreClickListener setViewModel(GoodsDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onScoreClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding comprehensiveLayout clicks to onComprehensiveClick.
     */
    public static class ComprehensiveClickListener implements View.OnClickListener {
        private GoodsDetailsViewModel viewModel;

        public ComprehensiveClickListener setViewModel(GoodsDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onComprehensiveClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding salesLayout clicks to onSalesClick.
     */
    public static class SalesClickListener implements View.OnClickListener {
        private GoodsDetailsViewModel viewModel;

        public SalesClickListener setViewModel(GoodsDetailsViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSalesClick(arg0);
        }
    }
}
