/*
 * Binds the after-sale detail screen. The constructor maps a pull-to-refresh scroll view, info and
 * function containers and five text views. setViewModel stores a view model, registers it in
 * observable slot 0 and schedules a rebind. executeBindings then wraps the view model in one
 * reusable ClickHandler and attaches that same listener to all five text views, so every click
 * reaches the view model's onActionClick with the clicked view. Dirty bit 0x1 tracks the view
 * model and 0x2 a full invalidation; either one rewires the listeners.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telvavan.ugou.R;

public class ActivityReturnDetailsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views with no binding expression are looked up by id here, taking slots 6 to 11; the
     * five clickable text views in slots 1 to 5 are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_return_details_info_sv, 6);
        sViewsWithIds.put(R.id.activity_return_details_info_container, 7);
        sViewsWithIds.put(R.id.activity_return_details_func_container, 8);
        sViewsWithIds.put(R.id.activity_return_details_func_container_single_tv, 9);
        sViewsWithIds.put(R.id.activity_return_details_func_container_double, 10);
        sViewsWithIds.put(R.id.activity_return_details_func_container_double2, 11);
    }
    // views
    public final LinearLayout funcContainer;
    public final LinearLayout funcContainerDouble;
    public final LinearLayout funcContainerDouble2;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView singleText;
    public final LinearLayout infoContainer;
    public final PullToRefreshScrollView infoScrollView;
    private final LinearLayout rootLayout;
    // variables
    private com.telvavan.ugou.viewModel.SaleAfterDetailViewModel viewModel;
    // listeners
    private ClickHandler clickHandler1;

    public ActivityReturnDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twelve slots: the root at 0, the five clickable text views at 1 to 5, and the id-mapped
        // views at 6 to 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.funcContainer = (LinearLayout) bindings[8];
        this.funcContainerDouble = (LinearLayout) bindings[10];
        this.funcContainerDouble2 = (LinearLayout) bindings[11];
        this.textOne = (TextView) bindings[4];
        // Clears the tag that mapBindings used to locate this view; each tagged view below and the
        // root do the same.
        this.textOne.setTag(null);
        this.textTwo = (TextView) bindings[5];
        this.textTwo.setTag(null);
        this.textThree = (TextView) bindings[2];
        this.textThree.setTag(null);
        this.textFour = (TextView) bindings[3];
        this.textFour.setTag(null);
        this.textFive = (TextView) bindings[1];
        this.textFive.setTag(null);
        this.singleText = (TextView) bindings[9];
        this.infoContainer = (LinearLayout) bindings[7];
        this.infoScrollView = (PullToRefreshScrollView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityReturnDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_return_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReturnDetailsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, which the 0x3 mask in executeBindings
                // still catches.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
        
            case 139 :
                setViewModel((com.telvavan.ugou.viewModel.SaleAfterDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.SaleAfterDetailViewModel viewModel) {
        // Replaces whatever slot 0 held with the new model, so only the current model's property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts, then requests a rebind that will see
        // bit 0x1.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.telvavan.ugou.viewModel.SaleAfterDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.telvavan.ugou.viewModel.SaleAfterDetailViewModel ViewModel, int fieldId ) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // Field id 0 stands for any change to the view model, so the listeners are
                    // rebuilt; other field ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.SaleAfterDetailViewModel viewModel = this.viewModel;
        // registered listeners
        ClickHandler viewModelClickHandler1ClickHandler = null;

        // The 0x3 mask covers bit 0x1 (view model set or changed) and bit 0x2 (invalidateAll);
        // when neither is set, the pass leaves the listeners as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read clickHandler
                    if (clickHandler1 == null) {
                        // Created once and reused on later passes; setViewModel re-points it at
                        // the current model.
                        clickHandler1 = new ClickHandler();
                    }
                    // With a null model the local stays null, so the five views below have their
                    // listeners cleared.
                    viewModelClickHandler1ClickHandler = clickHandler1.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views receive the same instance; onClick passes the clicked view, so the
            // model can tell the five views apart.
            this.textOne.setOnClickListener(viewModelClickHandler1ClickHandler);
            this.textTwo.setOnClickListener(viewModelClickHandler1ClickHandler);
            this.textThree.setOnClickListener(viewModelClickHandler1ClickHandler);
            this.textFour.setOnClickListener(viewModelClickHandler1ClickHandler);
            this.textFive.setOnClickListener(viewModelClickHandler1ClickHandler);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private com.telvavan.ugou.viewModel.SaleAfterDetailViewModel viewModel;
        public ClickHandler setViewModel(com.telvavan.ugou.viewModel.SaleAfterDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model keeps the handler off every view then, so onClick,
            // which uses the model without a check, only runs once a non-null model is set.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onActionClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
