/*
 * Binds an inflated order_view layout; the constructor maps the ten views that have ids into
 * public fields. The only data binding feeds the photo RecyclerView from a PhotoPickerViewModel. A
 * caller passes the view model through setViewModel or setVariable, which sets dirty bit 0x1 and
 * requests a rebind. executeBindings then hands the view model's photoAdapter and orientation to
 * BindingAdapters.bindAdapterWithOrientation. Dirty bit 0x2 comes from invalidateAll, so either
 * bit triggers that call. Changes made inside the view model after it is set are not observed,
 * because it is never registered and onFieldChange always returns false.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds one invoice of an enterprise withdrawal: number, issuer, title, detail, amount and its photo, picked
 * and uploaded through the photo picker view model whose adapter fills the photo list.
 */
public class OrderViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_order_name, 1);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_delete, 2);
        sViewsWithIds.put(com.telvavan.ugou.R.id.et_receipt_number, 3);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_issuing_office, 4);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_receipt_title, 5);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_receipt_detail, 6);
        sViewsWithIds.put(com.telvavan.ugou.R.id.et_receipt_amount, 7);
        sViewsWithIds.put(com.telvavan.ugou.R.id.tv_upload_photo, 8);
        sViewsWithIds.put(com.telvavan.ugou.R.id.rv_list, 9);
        sViewsWithIds.put(com.telvavan.ugou.R.id.photo_view, 10);
    }
    // views
    public final android.widget.TextView tvOrderName;
    public final android.widget.TextView tvDelete;
    public final android.widget.EditText etReceiptNumber;
    public final android.widget.TextView tvIssuingOffice;
    public final android.widget.TextView tvReceiptTitle;
    public final android.widget.TextView tvReceiptDetail;
    public final android.widget.EditText etReceiptAmount;
    public final android.widget.TextView tvUploadPhoto;
    public final android.support.v7.widget.RecyclerView rvList;
    public final android.widget.ImageView photoView;
    // variables
    private com.telvavan.ugou.viewModel.PhotoPickerViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public OrderViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root LinearLayout at 0 and the ids from sViewsWithIds at 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.tvOrderName = (android.widget.TextView) bindings[1];
        this.tvDelete = (android.widget.TextView) bindings[2];
        this.etReceiptNumber = (android.widget.EditText) bindings[3];
        this.tvIssuingOffice = (android.widget.TextView) bindings[4];
        this.tvReceiptTitle = (android.widget.TextView) bindings[5];
        this.tvReceiptDetail = (android.widget.TextView) bindings[6];
        this.etReceiptAmount = (android.widget.EditText) bindings[7];
        this.tvUploadPhoto = (android.widget.TextView) bindings[8];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.photoView = (android.widget.ImageView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id BR.viewModel is accepted. The cast throws ClassCastException if the object
        // is not a PhotoPickerViewModel, and any other id returns false without touching state.
        if (com.telvavan.ugou.BR.viewModel == variableId) {
            setViewModel((com.telvavan.ugou.viewModel.PhotoPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.PhotoPickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is stored before notifying, so listeners that read getViewModel see the new
        // value.
        notifyPropertyChanged(com.telvavan.ugou.BR.viewModel);
        super.requestRebind();
    }

    public com.telvavan.ugou.viewModel.PhotoPickerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel arriving during the bind
        // sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.PhotoPickerViewModel viewModel = mViewModel;
        // 0x3 covers both bits, 0x1 from setViewModel and 0x2 from invalidateAll, so the
        // constructor's first pass also runs the adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the RecyclerView gets a null adapter and orientation 0.
            com.telvavan.ugou.utils.BindingAdapters.bindAdapterWithOrientation(this.rvList,
                    viewModel != null ? viewModel.photoAdapter : null, viewModel != null ? viewModel.orientation : 0);
        }
    }

    public static OrderViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.order_view through DataBindingUtil, which builds this binding for it;
        // attachToRoot is passed on unchanged.
        return android.databinding.DataBindingUtil.<OrderViewBinding>inflate(inflater, com.telvavan.ugou.R.layout.order_view, root, attachToRoot);
    }

    public static OrderViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/order_view_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderViewBinding(bindingComponent, view);
    }
}
