/*
 * Binds the refund application layout to two view models. The constructor finds the layout's views
 * once and exposes most of them as fields for the screen to fill. The only automatic binding is
 * the photo list, whose adapter and orientation come from the photo-picker view model. Setters and
 * field-change callbacks set bits in a shared dirty mask under the instance lock and ask for a
 * rebind; executeBindings later takes and clears that mask and pushes data only when its bits call
 * for it. The constructor's invalidateAll forces the first pass, and bind rejects any view whose
 * tag does not name this layout.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.common.adapter.UploadPhotoAdapter;
import com.telvavan.ugou.utils.BindingAdapters;
import com.telvavan.ugou.viewModel.AfterSaleViewModel;
import com.telvavan.ugou.viewModel.PhotoPickerViewModel;

public class ActivityApplyRefundBinding extends ViewDataBinding {
    private PhotoPickerViewModel recyclerViewModel;
    private AfterSaleViewModel afterSaleViewModel;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slot 0 (scroll root) and
     * slot 1 (photo list) are not in this table; the constructor clears their tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activityRoot, 2);
        sViewsWithIds.put(R.id.activity_apply_refund_item1_1, 3);
        sViewsWithIds.put(R.id.activity_apply_refund_item1_2, 4);
        sViewsWithIds.put(R.id.activity_apply_refund_item2_1, 5);
        sViewsWithIds.put(R.id.activity_apply_refund_item2_2, 6);
        sViewsWithIds.put(R.id.activity_apply_refund_item3_11, 7);
        sViewsWithIds.put(R.id.activity_apply_refund_item3_21, 8);
        sViewsWithIds.put(R.id.tv_refund_count, 9);
        sViewsWithIds.put(R.id.activity_apply_refund_item3_111, 10);
        sViewsWithIds.put(R.id.activity_apply_refund_item3_1, 11);
        sViewsWithIds.put(R.id.activity_apply_refund_item4_1, 12);
        sViewsWithIds.put(R.id.activity_apply_refund_item4_2, 13);
        sViewsWithIds.put(R.id.btn_submit, 14);
    }

    /**
     * Bit 0x1 marks the photo-picker model, 0x2 the after-sale model and 0x4 a full refresh. The
     * starting value of -1 never reaches a pass, because the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public final LinearLayout activityRoot;
    public final TextView refundItem1Label;
    public final TextView refundItem1Value;
    public final TextView refundItem2Label;
    public final TextView refundItem2Value;
    public final TextView refundItem3Label;
    public final TextView refundItem3Hint;
    public final TextView refundItem3Value;
    public final EditText refundItem3Input;
    public final TextView refundItem4Label;
    public final EditText refundItem4Input;
    public final Button submitButton;
    public final RecyclerView refundList;
    public final ScrollView scrollRoot;
    public final TextView refundCount;


    /**
     * Only stores the reference: it sets no dirty bit, asks for no rebind, and executeBindings
     * reads nothing from this model.
     */
    public void setApplyRefundViewModel(AfterSaleViewModel applyRefundViewModel) {
        this.afterSaleViewModel = applyRefundViewModel;
    }

    /**
     * Registers the new model as observable local field 0 so its change events reach
     * onFieldChange, then records it, sets bit 0x1 and schedules a rebind.
     */
    public void setRecyclerViewModel(PhotoPickerViewModel recyclerViewModel) {
        updateRegistration(0, recyclerViewModel);
        this.recyclerViewModel = recyclerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public ActivityApplyRefundBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observable local fields, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // There are 15 view slots; slots 2 to 14 are filled through sViewsWithIds, and slots 0 and
        // 1 are the two views whose tags are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.refundItem1Label = (TextView) bindings[3];
        this.refundItem1Value = (TextView) bindings[4];
        this.refundItem2Label = (TextView) bindings[5];
        this.refundItem2Value = (TextView) bindings[6];
        this.refundItem3Label = (TextView) bindings[11];
        this.refundItem3Hint = (TextView) bindings[7];
        this.refundItem3Value = (TextView) bindings[10];
        this.refundItem3Input = (EditText) bindings[8];
        this.refundItem4Label = (TextView) bindings[12];
        this.refundItem4Input = (EditText) bindings[13];
        this.activityRoot = (LinearLayout) bindings[2];
        this.submitButton = (Button) bindings[14];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.refundCount = (TextView) bindings[9];
        this.refundList = (RecyclerView) bindings[1];
        this.refundList.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first executeBindings passes the 0x5 test and binds the
        // photo list even before any model is set; it then gets a null adapter and orientation 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 137 is the same id setRecyclerViewModel reports through notifyPropertyChanged. Any id
        // other than 137 or 139 returns false, so the caller learns that this binding lacks that
        // variable. A wrong object type under a known id fails the cast.
        if (137 == variableId) {
            setRecyclerViewModel((PhotoPickerViewModel) variable);
        } else if (139 == variableId) {
            setApplyRefundViewModel((AfterSaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the photo-picker model and 1
        // for the after-sale model. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onRecyclerViewModelChange((PhotoPickerViewModel) object, fieldId);
            case 1:
                return onApplyRefundViewModelChange((AfterSaleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onRecyclerViewModelChange(PhotoPickerViewModel RecyclerViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true so a rebind follows; any other field
        // id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onApplyRefundViewModelChange(AfterSaleViewModel applyRefundViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask in one locked step. A change that arrives while views are
            // being updated therefore sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadPhotoAdapter recyclerViewModelAdapter = null;
        int recyclerViewModelOrientation = 0;
        PhotoPickerViewModel recyclerViewModel = this.recyclerViewModel;

        // 0x5 covers bit 0x1 (photo-picker model set or changed) and bit 0x4 (full refresh). Bit
        // 0x2 on its own passes neither test, so an after-sale change leaves the views as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model the defaults stand, and a null adapter with orientation 0 is
                // passed on.
                if (recyclerViewModel != null) {
                    // read recyclerViewModel.orientation
                    recyclerViewModelOrientation = recyclerViewModel.orientation;
                    // read recyclerViewModel.adapter
                    recyclerViewModelAdapter = recyclerViewModel.photoAdapter;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.bindAdapterWithOrientation(this.refundList, recyclerViewModelAdapter, recyclerViewModelOrientation);
        }
    }
    public static ActivityApplyRefundBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, including null, throws
        // before a binding is built.
        if (!"layout/activity_apply_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyRefundBinding(bindingComponent, view);
    }
}
