/*
 * Binds a bank card details layout to a BankInfoViewModel and keeps its views in step with the
 * card data. The constructor maps seven views from the inflated tree. Changes to the view model or
 * to its bankInfo observable set bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * those bits, reads the current MemberBankInfoDataBean out of viewModel.bankInfo, writes its
 * account, bank and sub-bank fields into text views, and joins province and city into the address
 * view. One BankCardDetailsClickListener is created lazily, pointed at the current view model and
 * set on the submit button; bind checks the root's layout tag before constructing.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Two observable slots are used, matching the 2 passed to super: slot 0 watches the view model and
 * slot 1 watches its bankInfo field.
 */
public class ActivityBankCardDetailsBinding extends ViewDataBinding {
    /**
     * Both tables are null, so there are no included layouts and no id-only views; every view
     * comes from the bindings array by position.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView tvBankName;
    private final android.widget.TextView tvBankAddress;
    private final android.widget.Button btnSubmit;
    // variables
    private com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel viewModel;
    /**
     * Created on first need in executeBindings and reused on every later pass; only the view model
     * it forwards to is replaced.
     */
    private BankCardDetailsClickListener clickListener;

    public final android.widget.TextView tvAccountName;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.TextView tvAccountNumber;
    public final android.widget.TextView tvSubBankName;
    /**
     * Bits are 0x1 for the view model, 0x2 for bankInfo and 0x4 for a full rebind; the initial -1
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityBankCardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Fills 7 slots: index 0 is the root LinearLayout and indices 1 to 6 are the tagged
        // children cast below, so the casts depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvAccountName = (android.widget.TextView) bindings[1];
        // Clears the placeholder tag that was used to find this view, so the view's tag is null
        // after mapping.
        this.tvAccountName.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAccountNumber = (android.widget.TextView) bindings[2];
        this.tvAccountNumber.setTag(null);
        this.tvSubBankName = (android.widget.TextView) bindings[5];
        this.tvSubBankName.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[3];
        this.tvBankName.setTag(null);
        this.tvBankAddress = (android.widget.TextView) bindings[4];
        this.tvBankAddress.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[6];
        this.btnSubmit.setTag(null);


        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the 0x4 bit, which falls inside both masks 0x7 and 0x5, so the first pass fills
        // every text view and the button listener.
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4 alone already makes every block in executeBindings
            // run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 17 is the id of the viewModel variable, the same id sent with notifyPropertyChanged. Any
        // other id returns false so the caller knows this binding lacks that variable.
        if (17 == variableId) {
            setViewModel((com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel viewModel) {
        // Replaces whatever was registered in slot 0, so property changes from the new view model
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Schedules executeBindings to run later instead of running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the view model and 1 is the bankInfo field
        // registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel) object, fieldId);
            case 1 :
                return onChangeBankInfo((android.databinding.ObservableField<com.telvavan.ugou.model.BankInfoIDData.DataBean.MemberBankInfoDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel object, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankInfo(android.databinding.ObservableField<com.telvavan.ugou.model.BankInfoIDData.DataBean.MemberBankInfoDataBean> BankInfo, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // 0x2 lies inside mask 0x7 but not 0x5, so a new bankInfo value refreshes
                        // the text views and leaves the button listener as it is.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel viewModel = this.viewModel;
        java.lang.String viewModelProvinceNameVieCityNam = null;
        java.lang.String viewModelBankInfoBankAccountNam = null;
        BankCardDetailsClickListener viewModelOnRefreshClickListener = null;
        android.databinding.ObservableField<com.telvavan.ugou.model.BankInfoIDData.DataBean.MemberBankInfoDataBean> viewModelBankInfo = null;
        com.telvavan.ugou.model.BankInfoIDData.DataBean.MemberBankInfoDataBean viewModelBankInfoGet = null;
        java.lang.String viewModelBankInfoSubBankName = null;
        java.lang.String viewModelBankInfoBankAccountNum = null;
        java.lang.String viewModelBankInfoBankNa = null;
        java.lang.String viewModelBankInfoCityNa = null;
        java.lang.String viewModelBankInfoProvinceNa = null;

        // 0x7 covers a view model change, a bankInfo change and a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bankInfo
                    viewModelBankInfo = viewModel.bankInfo;
                }
                // Re-registers slot 1 on every pass, so listening follows the current field object
                // and stops when the view model is null.
                updateRegistration(1, viewModelBankInfo);


                if (viewModelBankInfo != null) {
                    // read viewModel.bankInfo.get()
                    viewModelBankInfoGet = viewModelBankInfo.get();
                }


                // Without bank info all six strings stay null. The address is built with plain
                // concatenation: province "X" and city "Y" give "XY" with no separator, and two
                // nulls give "nullnull".
                if (viewModelBankInfoGet != null) {
                    // read viewModel.bankInfo.province_name
                    viewModelBankInfoProvinceNa = viewModelBankInfoGet.province_name;
                    // read viewModel.bankInfo.city_name
                    viewModelBankInfoCityNa = viewModelBankInfoGet.city_name;
                    // read viewModel.bankInfo.bank_name
                    viewModelBankInfoBankNa = viewModelBankInfoGet.bank_name;
                    // read viewModel.bankInfo.bank_account_number
                    viewModelBankInfoBankAccountNum = viewModelBankInfoGet.bank_account_number;
                    // read viewModel.bankInfo.bank_account_name
                    viewModelBankInfoBankAccountNam = viewModelBankInfoGet.bank_account_name;
                    // read viewModel.bankInfo.sub_bank_name
                    viewModelBankInfoSubBankName = viewModelBankInfoGet.sub_bank_name;
                }


                // read (viewModel.bankInfo.province_name) + (viewModel.bankInfo.city_name)
                viewModelProvinceNameVieCityNam = (viewModelBankInfoProvinceNa) + (viewModelBankInfoCityNa);
        }
        // 0x5 is a view model change or a full rebind; a bankInfo change alone skips the listener
        // work.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null view model the local listener stays null, and the button's click
                // listener is cleared below.
                if (viewModel != null) {
                    // Created once and reused on every later pass.
                    if (clickListener == null) {
                        clickListener = new BankCardDetailsClickListener();
                    }
                    // read viewModel::onRefreshClick
                    viewModelOnRefreshClickListener = clickListener.setViewModel(viewModel);
                }

        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, viewModelBankInfoBankAccountNam);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, viewModelBankInfoBankAccountNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubBankName, viewModelBankInfoSubBankName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, viewModelBankInfoBankNa);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankAddress, viewModelProvinceNameVieCityNam);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passing null here removes any earlier click listener.
            this.btnSubmit.setOnClickListener(viewModelOnRefreshClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bankInfo
        flag 2 (0x4L): null
    flag mapping end*/
    public static ActivityBankCardDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout and throws a RuntimeException that shows
        // the actual tag.
        if (!"layout/activity_bank_card_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardDetailsBinding(bindingComponent, view);
    }

    /**
     * setViewModel returns null for a null model, so its result can go straight to
     * setOnClickListener.
     */
    public static class BankCardDetailsClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel viewModel;
        public BankCardDetailsClickListener setViewModel(com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel viewModel)
        {
            this.viewModel = viewModel;
            return (viewModel) == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The model is never null here, because the listener is only handed out after a
            // non-null model was set. The clicked view is passed on to onUnbindClick.
            this.viewModel.onUnbindClick(arg0);
        }
    }
}
