/*
 * Binds the service section of a goods detail screen and attaches one click handler from a
 * GoodsDetailViewModel to the sheet container. The constructor finds the views and marks
 * everything dirty. setViewModel registers the model for change callbacks, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the instance lock, then
 * installs or removes the listener. Bit 0x1 means the view model changed and bit 0x2 means a full
 * invalidation, so either one triggers the listener update.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel;

public class IncludeActivityDetailServiceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed because those
     * two views are found through layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_activity_detail_service_xuanzetishi_container, 2);
        sViewsWithIds.put(R.id.include_activity_detail_service_xuanzetishi, 3);
        sViewsWithIds.put(R.id.include_activity_detail_service_xuanzeneirong, 4);
        sViewsWithIds.put(R.id.include_activity_detail_service_sendto, 5);
        sViewsWithIds.put(R.id.include_activity_detail_service_yunfei, 6);
        sViewsWithIds.put(R.id.include_activity_detail_service_yunfei_rule, 7);
        sViewsWithIds.put(R.id.include_activity_detail_service_item, 8);
        sViewsWithIds.put(R.id.include_activity_detail_service_shouhou, 9);
        sViewsWithIds.put(R.id.include_activity_detail_service_shouhouzhonglei, 10);
    }
    // views
    public final android.widget.LinearLayout serviceContainer;
    public final android.widget.TextView addressText;
    public final android.widget.TextView supplierText;
    public final com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout serviceFlowLayout;
    public final android.widget.TextView specText;
    public final android.widget.TextView selectTip;
    public final android.widget.LinearLayout specLayout;
    public final android.widget.TextView freightText;
    public final android.widget.TextView freightRule;
    public final android.widget.FrameLayout sheetContainer;
    public final android.widget.LinearLayout root;
    // variables
    private GoodsDetailViewModel viewModel;
    private ServiceClickListener clickListener;

    public IncludeActivityDetailServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills an 11-slot array whose indices match the casts below. A layout whose view types
        // differ from these casts fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.serviceContainer = (android.widget.LinearLayout) bindings[8];
        this.addressText = (android.widget.TextView) bindings[5];
        this.supplierText = (android.widget.TextView) bindings[9];
        this.serviceFlowLayout = (com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout) bindings[10];
        this.specText = (android.widget.TextView) bindings[4];
        this.selectTip = (android.widget.TextView) bindings[3];
        this.specLayout = (android.widget.LinearLayout) bindings[2];
        this.freightText = (android.widget.TextView) bindings[6];
        this.freightRule = (android.widget.TextView) bindings[7];
        this.sheetContainer = (android.widget.FrameLayout) bindings[1];
        this.sheetContainer.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with only the full-invalidation bit, so the first
        // executeBindings still runs its listener step before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped. That loses nothing,
                // because executeBindings treats 0x1 and 0x2 the same through its 0x3 mask.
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
        switch (variableId) {
            // Id 61 is the same id that setViewModel announces through notifyPropertyChanged. Any
            // other id returns false, so callers can tell the variable was not accepted.
            case 61 :
                setViewModel((GoodsDetailViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GoodsDetailViewModel ViewModel) {
        // Registers the model as observable slot 0, so its later change notifications arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoodsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(GoodsDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Any other property change returns false and schedules
            // no rebind.
            case 0: {
                synchronized(this) {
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
        // Taking and resetting the bits under the lock means a change that lands during binding
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceClickListener viewModelClickListener = null;
        com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel = this.viewModel;

        // With a null view model the listener variable stays null, and the next branch then
        // removes any click handler from sheetContainer.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // one listener instance is reused across rebinds
            ServiceClickListener listener;
            if (clickListener == null) {
                listener = new ServiceClickListener();
                clickListener = listener;
            } else {
                listener = clickListener;
            }
            // setValue returns the same instance whenever it gets a model, so the view keeps one
            // listener object and only the model it forwards to changes.
            viewModelClickListener = listener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.sheetContainer.setOnClickListener(viewModelClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ServiceClickListener implements android.view.View.OnClickListener{
        /**
         * Target of every click. setValue replaces it on each rebind, so the one listener instance
         * always calls into the current model.
         */
        private com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel viewModel;
        public ServiceClickListener setValue(com.telvavan.ugou.viewModel.goods.GoodsDetailViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onServiceSpeciesClick(arg0); 
        }
    }
    public static IncludeActivityDetailServiceBinding bindView(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's expected tag string, including a
        // null tag, so only a view inflated from this layout gets wrapped.
        if (!"layout/include_activity_detail_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeActivityDetailServiceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
