/*
 * Binds the withdraw proceeds info layout, two clickable rows each with a status TextView, to an
 * AuditStatusViewModel. setViewModel registers the model as local field 2 and sets flag 0x4L.
 * executeBindings then reads personStatusText and companyStatusText, registers them as local
 * fields 0 and 1 and writes them to amountText and bankText. It also attaches two listener stubs
 * that forward row clicks to onPersonalAuditClick and onCompanyAuditClick. Later set() calls on
 * either ObservableField come back through onFieldChange as flag 0x1L or 0x2L, so only the
 * matching TextView is refreshed.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.ui.withdraw.cash.AuditStatusViewModel;

public class WithdrawProceedsInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: mapBindings finds all five views by their binding tags, which the constructor
     * clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final RelativeLayout amountRow;
    private final TextView amountText;
    private final RelativeLayout bankRow;
    private final TextView bankText;
    // variables
    private AuditStatusViewModel mViewModel;
    // listeners
    private AmountClickListener mAmountClickListener;
    /**
     * Both listener stubs are created when first needed in executeBindings and reused after that;
     * only their target model is swapped.
     */
    private BankClickListener mBankClickListener;

    public WithdrawProceedsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 local fields: 0 is personStatusText, 1 is companyStatusText and 2 is the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountRow = (RelativeLayout) bindings[1];
        this.amountRow.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.bankRow = (RelativeLayout) bindings[3];
        this.bankRow.setTag(null);
        this.bankText = (TextView) bindings[4];
        this.bankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8L is the catch-all bit. Every mask in executeBindings includes it, so a full
                // invalidation refreshes both texts and both listeners.
                mDirtyFlags = 0x8L;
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
        switch(variableId) {
        case 140 :
            setViewModel((com.telvavan.ugou.ui.withdraw.cash.AuditStatusViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AuditStatusViewModel ViewModel) {
        // Local field 2 is the view model itself; its change notifications arrive in
        // onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under 140, the id setVariable accepts.
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelPersonStatusText = null;
        android.databinding.ObservableField<java.lang.String> viewModelCompanyStatusText = null;
        com.telvavan.ugou.ui.withdraw.cash.AuditStatusViewModel viewModel = mViewModel;
        java.lang.String viewModelPersonStatusTextGet = null;
        AmountClickListener viewModelOnPersonalAuditClickAndroidViewViewOnClickListener = null;
        BankClickListener viewModelOnCompanyAuditClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelCompanyStatusTextGet = null;

        // 0xfL is all four flags. The inner masks split the work: 0xdL (0x1, 0x4, 0x8) for the
        // person text, 0xcL (0x4, 0x8) for the listeners and 0xeL (0x2, 0x4, 0x8) for the company
        // text.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personStatusText
                        viewModelPersonStatusText = viewModel.personStatusText;
                    }
                    // Runs even when the field is null, so registration id 0 follows the field of
                    // whichever model is current.
                    updateRegistration(0, viewModelPersonStatusText);


                    if (viewModelPersonStatusText != null) {
                        // read viewModel.personStatusText.get()
                        viewModelPersonStatusTextGet = viewModelPersonStatusText.get();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    // The listeners depend only on the model, so they are rebuilt only on 0x4L or
                    // 0x8L. A text-only change such as 0x1L leaves them alone.
                    if (viewModel != null) {
                        // read viewModel::onPersonalAuditClick
                        viewModelOnPersonalAuditClickAndroidViewViewOnClickListener = (((mAmountClickListener == null) ? (mAmountClickListener = new AmountClickListener()) : mAmountClickListener).setTarget(viewModel));
                        // read viewModel::onCompanyAuditClick
                        viewModelOnCompanyAuditClickAndroidViewViewOnClickListener = (((mBankClickListener == null) ? (mBankClickListener = new BankClickListener()) : mBankClickListener).setTarget(viewModel));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyStatusText
                        viewModelCompanyStatusText = viewModel.companyStatusText;
                    }
                    // Field id 1 routes later set() calls on companyStatusText to onBankChanged.
                    updateRegistration(1, viewModelCompanyStatusText);


                    if (viewModelCompanyStatusText != null) {
                        // read viewModel.companyStatusText.get()
                        viewModelCompanyStatusTextGet = viewModelCompanyStatusText.get();
                    }
            }
        }
        // With a null model both listener variables stay null, so each row gets a null listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.amountRow.setOnClickListener(viewModelOnPersonalAuditClickAndroidViewViewOnClickListener);
            this.bankRow.setOnClickListener(viewModelOnCompanyAuditClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: personStatusText.set leads to flag 0x1L. 0x1L & 0xdL is nonzero while 0x1L
            // & 0xeL is zero, so only amountText is rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPersonStatusTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, viewModelCompanyStatusTextGet);
        }
    }
    // Listener Stub Implementations
    public static class AmountClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is set through setTarget and replaced
         * whenever the listeners are rebuilt.
         */
        private AuditStatusViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model. executeBindings attaches this stub only after
            // setTarget with a non-null model.
            this.value.onPersonalAuditClick(arg0); 
        }

        public AmountClickListener setTarget(AuditStatusViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener, so the row gets no handler rather than one whose target is null.
            return value == null ? null : this;
        }
    }
    public static class BankClickListener implements android.view.View.OnClickListener{
        private AuditStatusViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as AmountClickListener, but to the company audit handler.
            this.value.onCompanyAuditClick(arg0); 
        }

        public BankClickListener setTarget(AuditStatusViewModel value) {
            this.value = value;
            // A null model yields a null listener, as in AmountClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 and 1 for the two text fields, 2 for
        // the model.
        switch (localFieldId) {
            case 0 :
                return onAmountChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBankChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelChanged((AuditStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAmountChanged(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x1L, which re-runs only the person text branch.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBankChanged(android.databinding.ObservableField<java.lang.String> Bank, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2L falls only in the 0xeL and 0xfL masks, so just bankText is
                        // refreshed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(AuditStatusViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A model-level change sets 0x4L, which falls in all three masks, so the texts, their
            // registrations and the listeners are all refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.personStatusText
        flag 1 (0x2L): viewModel.companyStatusText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    public static WithdrawProceedsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is cast.
        if (!"layout/activity_withdraw_proceeds_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawProceedsInfoBinding(bindingComponent, view);
    }
}
