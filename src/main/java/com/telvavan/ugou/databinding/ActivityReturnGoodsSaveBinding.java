/*
 * Binds the return-goods shipping form. The constructor maps a scroll-view root, labels, two edit
 * texts and a submit button, and setViewModel registers a view model in observable slot 0 and
 * requests a rebind. On each pass with bit 0x1 (view model) or 0x2 (full invalidation) set,
 * executeBindings points two lazily created, reused handlers at the model and attaches them.
 * Clicks on the first item label go to itemSelect and clicks on the submit button go to onSubmit,
 * and a null model clears both listeners. The edit texts are not bound; callers read them through
 * the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;

public class ActivityReturnGoodsSaveBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These id-mapped views fill slots 3 to 7; slots 1 and 2 hold the first item label and the
        // submit button, which are found by their binding tags.
        sViewsWithIds.put(R.id.activity_returngoos_save_item1_1, 3);
        sViewsWithIds.put(R.id.activity_returngoos_save_item2_1, 4);
        sViewsWithIds.put(R.id.activity_returngoos_save_item2_2, 5);
        sViewsWithIds.put(R.id.activity_returngoos_save_item3_1, 6);
        sViewsWithIds.put(R.id.activity_returngoos_save_item3_2, 7);
    }
    // views
    public final TextView titleText;
    public final TextView itemOneLabel;
    public final TextView itemTwoLabel;
    public final EditText itemTwoInput;
    public final TextView itemThreeLabel;
    public final EditText itemThreeInput;
    private final ScrollView rootScrollView;
    private final Button submitButton;
    // variables
    private com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel;
    // listeners
    private ItemSelectClickHandler itemSelectHandler;
    private SubmitClickHandler submitHandler;

    public ActivityReturnGoodsSaveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: the root at 0, the two clickable views at 1 and 2, and the five id-mapped
        // views at 3 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.itemOneLabel = (TextView) bindings[1];
        this.itemOneLabel.setTag(null);
        this.itemTwoLabel = (TextView) bindings[4];
        this.itemTwoInput = (EditText) bindings[5];
        this.itemThreeLabel = (TextView) bindings[6];
        this.itemThreeInput = (EditText) bindings[7];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.submitButton = (Button) bindings[2];
        // The root, the first label and the submit button each have cleared the tag that
        // mapBindings used to locate them.
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityReturnGoodsSaveBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_returngoods_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReturnGoodsSaveBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, which the 0x3 mask in executeBindings
                // includes.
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
        
            // This is the only accepted id; any other id returns false.
            case 139 :
                setViewModel((com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel) {
        // Replaces the previous registration in slot 0, so changes on an old model no longer mark
        // this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel ViewModel, int fieldId ) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    // Field id 0 stands for any change to the model and marks bit 0x1; other field
                    // ids return false.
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
        com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel = this.viewModel;
        // registered listeners
        SubmitClickHandler viewModelOnSubmitAndroidViewViewOnClickListener = null;
        ItemSelectClickHandler viewModelItemSelectAndroidViewViewOnClickListener = null;

        // The 0x3 mask means the listeners are rebuilt only when the model changed (0x1) or
        // everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSubmit
                    if (submitHandler == null) {
                        submitHandler = new SubmitClickHandler();
                    }
                    // Each handler returns itself only for a non-null model, so with a null model
                    // both listener locals stay null.
                    viewModelOnSubmitAndroidViewViewOnClickListener = submitHandler.setViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::itemSelect
                    if (itemSelectHandler == null) {
                        itemSelectHandler = new ItemSelectClickHandler();
                    }
                    viewModelItemSelectAndroidViewViewOnClickListener = itemSelectHandler.setViewModel(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener clears any earlier click handler on the view.
            this.itemOneLabel.setOnClickListener(viewModelItemSelectAndroidViewViewOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemSelectClickHandler implements View.OnClickListener{
        private com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel;
        public ItemSelectClickHandler setViewModel(com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields no listener, so onClick below is never attached without a model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model without a null check; this is reachable only through a handler that
            // setViewModel returned as non-null.
            this.viewModel.itemSelect(arg0);
        }
    }
    public static class SubmitClickHandler implements View.OnClickListener{
        private com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel;
        public SubmitClickHandler setViewModel(com.telvavan.ugou.viewModel.ReturnGoodsShipViewModel viewModel) {
            this.viewModel = viewModel;
            // Same rule as the other handler: a null model gives a null listener, so the button's
            // listener is cleared.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like itemSelect, this relies on setViewModel having returned a non-null handler.
            this.viewModel.onSubmit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
