/*
 * Drives a form layout from a TopUpViewModel, with labels that switch between top-up and
 * withdrawal strings. The view model's payMode and topUpWay observable ints and its two click
 * handlers set the text, visibility and listeners of views captured once in the constructor. A
 * change arrives through setViewModel, or through onFieldChange for one of three registered
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and recomputes only the groups their masks hit. Bits are 0x1 payMode, 0x2
 * topUpWay, 0x4 view model and 0x8 for a full refresh.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.AgentApplyViewModel;
import com.telvavan.ugou.viewModel.TopUpViewModel;

public class ApplyUbChargeBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding tag get fixed slots here, so mapBindings puts the
        // amount input in slot 8 and the hint layout in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_ub_charge_amount, 8);
        sViewsWithIds.put(R.id.ll_hint, 9);
    }

    /**
     * Listener objects are created lazily on the first bind with a non-null view model and reused
     * on later rebinds, only being re-pointed at the current view model.
     */
    private NextStepClickListener mViewModelOnNextStepClickAndroidViewViewOnClickListener;
    private ChargeClickListener mViewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener;
    private TopUpViewModel mViewModel;

    public ApplyUbChargeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 holds viewModel.payMode, 1 holds viewModel.topUpWay and 2
        // holds the view model itself.
        super(bindingComponent, root, 3);
        // Ten slots in all: 0 to 7 come from the binding tags on the layout's views, and 8 and 9
        // come from the id map above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.amountInput = (EditText) bindings[8];
        this.hintLayout = (LinearLayout) bindings[9];
        this.root = (LinearLayout) bindings[0];
        // Each tagged view's tag is cleared once it is captured, so the view's tag is free again
        // after binding.
        this.root.setTag(null);
        this.wayContainer = (TextView) bindings[1];
        this.wayContainer.setTag(null);
        this.chargeWayLayout = (RelativeLayout) bindings[2];
        this.chargeWayLayout.setTag(null);
        this.chargeWayText = (TextView) bindings[3];
        this.chargeWayText.setTag(null);
        this.balanceText = (TextView) bindings[4];
        this.balanceText.setTag(null);
        this.amountLabel = (TextView) bindings[5];
        this.amountLabel.setTag(null);
        this.amountUnit = (TextView) bindings[6];
        this.amountUnit.setTag(null);
        this.nextButton = (Button) bindings[7];
        this.nextButton.setTag(null);
        setRootTag(root);
        // Overwrites the -1 field initializer with the full-refresh bit 0x8, so the first
        // executeBindings computes every group.
        invalidateAll();
    }

    public static ApplyUbChargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; binding any other view fails at once with a
        // RuntimeException instead of a bad cast later.
        if (!"layout/activity_apply_ub_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyUbChargeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets 0x8 alone; because every mask tested in executeBindings includes 0x8, this
                // one bit is enough to recompute all groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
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
        switch(variableId) {
            // Variable id 15 is the only one this binding accepts; any other id returns false so
            // the caller knows it was not handled.
            case 15 :
                setViewModel((TopUpViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TopUpViewModel ViewModel) {
        // Registers the new view model in slot 2 before storing it, replacing any earlier
        // registration, so its whole-object change notices reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells the binding's own observers that variable 15 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Routing follows the registration slots, so slot 0 carries the payMode observable
            // even though the handler is named onAmountChanged, and slot 1 carries topUpWay.
            case 0 :
                return onAmountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onBalanceChanged((ObservableInt) object, fieldId);
            case 2 :
                return onViewModelChanged((TopUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change an ObservableInt sends, marks bit 0x1; any other id
     * returns false and leaves the flags alone.
     */
    private boolean onAmountChanged(ObservableInt amount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBalanceChanged(ObservableInt balance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks the same 0x4 bit as setViewModel, so a change on the view model recomputes the groups
     * that depend on it.
     */
    private boolean onViewModelChanged(TopUpViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPayModeInt0Int3 = false;
        int viewModelTopUpWay = 0;
        int viewModelPayModeInt3ViewVISIBLEViewGONE = 0;
        java.lang.String chargeWayTextAndroidStringTopUpWayTextViewAndroidStringWithdrawalAccountTextView = null;
        java.lang.String amountLabelAndroidStringWithdrawalAmountTextViewAndroidStringTopUpAmountTextVi = null;
        ChargeClickListener viewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener = null;
        NextStepClickListener viewModelOnNextStepClickAndroidViewViewOnClickListener = null;
        com.telvavan.ugou.viewModel.TopUpViewModel viewModel = mViewModel;
        int viewModelPayModeInt5Int0Int4 = 0;
        boolean viewModelPayModeInt0Int5 = false;
        int viewModelPayModeInt0 = 0;
        ObservableInt viewModelPayMode = null;
        ObservableInt viewModelTopUpWayObservable = null;

        // 0xf is the union of all four bits; with nothing dirty, every computation below is
        // skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means the view model changed or a full refresh is due, the only cases where the
            // listeners have to be re-pointed.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model both local listeners stay null, so the views below get
                // null click listeners.
                if (viewModel != null) {
                    // read viewModel::onChooseTopUpWayClick(android.view.View)
                    if (mViewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener = new ChargeClickListener();
                    }
                    viewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener = mViewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                    // read viewModel::onNextStepClick(android.view.View)
                    if (mViewModelOnNextStepClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnNextStepClickAndroidViewViewOnClickListener = new NextStepClickListener();
                    }
                    viewModelOnNextStepClickAndroidViewViewOnClickListener = mViewModelOnNextStepClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                }
            }
            // 0xd covers payMode, view model or full refresh. payMode is read fresh from the
            // current view model in these cases.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payMode
                        viewModelPayMode = viewModel.payMode;
                    }
                    // Re-registers slot 0 on the current payMode object, and a null clears the
                    // slot; later payMode changes then reach onFieldChange with local id 0.
                    updateRegistration(0, viewModelPayMode);

                    if (viewModelPayMode != null) {
                        // read viewModel.payMode.get()
                        viewModelPayModeInt0 = viewModelPayMode.get();
                    }
                    // read viewModel.payMode.get() == 3
                    viewModelPayModeInt0Int3 = (viewModelPayModeInt0) == (3);
                    // read viewModel.payMode.get() == 5
                    viewModelPayModeInt0Int5 = (viewModelPayModeInt0) == (5);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPayModeInt0Int3) {
                            // These branch bits go only into the local copy; mDirtyFlags is not
                            // touched.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPayModeInt0Int5) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.payMode.get() == 3 ? @string/withdrawal_account : @string/top_up_way
                    chargeWayTextAndroidStringTopUpWayTextViewAndroidStringWithdrawalAccountTextView = ((viewModelPayModeInt0Int3) ? (this.chargeWayText.getResources().getString(R.string.withdrawal_account)) : (this.chargeWayText.getResources().getString(R.string.top_up_way)));
                    // read viewModel.payMode.get() == 3 ? View.VISIBLE : View.GONE
                    viewModelPayModeInt3ViewVISIBLEViewGONE = ((viewModelPayModeInt0Int3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.payMode.get() == 3 ? @string/withdrawal_amount : @string/top_up_amount
                    amountLabelAndroidStringWithdrawalAmountTextViewAndroidStringTopUpAmountTextVi = ((viewModelPayModeInt0Int3) ? (this.amountLabel.getResources().getString(R.string.withdrawal_amount)) : (this.amountLabel.getResources().getString(R.string.top_up_amount)));
                    // read viewModel.payMode.get() == 5 ? View.VISIBLE : View.INVISIBLE
                    viewModelPayModeInt5Int0Int4 = ((viewModelPayModeInt0Int5) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            }
            // 0xe covers topUpWay, view model or full refresh; the value falls back to 0 when the
            // view model or its topUpWay is null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topUpWay
                        viewModelTopUpWayObservable = viewModel.topUpWay;
                    }
                    // Registers slot 1 on the current topUpWay observable, so later changes to it
                    // set bit 0x2.
                    updateRegistration(1, viewModelTopUpWayObservable);

                    if (viewModelTopUpWayObservable != null) {
                        // read viewModel.topUpWay.get()
                        viewModelTopUpWay = viewModelTopUpWayObservable.get();
                    }
            }
        }
        // Views are written only after all values are computed, and each view group is written
        // only when its own mask matched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.wayContainer.setVisibility(viewModelPayModeInt3ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.chargeWayText, chargeWayTextAndroidStringTopUpWayTextViewAndroidStringWithdrawalAccountTextView);
            TextViewBindingAdapter.setText(this.amountLabel, amountLabelAndroidStringWithdrawalAmountTextViewAndroidStringTopUpAmountTextVi);
            this.amountUnit.setVisibility(viewModelPayModeInt5Int0Int4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.chargeWayLayout.setOnClickListener(viewModelOnChooseTopUpWayClickAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelOnNextStepClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The topUpWay int, 0 when it is absent, is passed with balanceText to
            // AgentApplyViewModel's static bindTopUpWay.
            AgentApplyViewModel.bindTopUpWay(this.balanceText, viewModelTopUpWay);
        }
    }
    // Listener Stub Implementations
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private TopUpViewModel viewModel;
        /**
         * Returning null for a null view model lets executeBindings pass null straight to
         * setOnClickListener, so no listener holding a null view model is ever attached.
         */
        public NextStepClickListener setViewModel(TopUpViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click with its view to the view model this listener was last pointed
            // at.
            this.viewModel.onNextStepClick(view);
        }
    }
    public static class ChargeClickListener implements android.view.View.OnClickListener{
        private TopUpViewModel viewModel;
        /**
         * Same null-in, null-out contract as NextStepClickListener.setViewModel.
         */
        public ChargeClickListener setViewModel(TopUpViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onChooseTopUpWayClick(view);
        }
    }

    public final android.widget.EditText amountInput;
    public final android.widget.LinearLayout hintLayout;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView wayContainer;
    private final android.widget.RelativeLayout chargeWayLayout;
    private final android.widget.TextView chargeWayText;
    private final android.widget.TextView balanceText;
    private final android.widget.TextView amountLabel;
    private final android.widget.TextView amountUnit;
    private final android.widget.Button nextButton;
    /**
     * Guarded by synchronized(this) in every read-modify-write.
     */
    private long mDirtyFlags = -1L;
}
