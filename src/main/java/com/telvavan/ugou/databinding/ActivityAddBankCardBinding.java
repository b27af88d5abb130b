/*
 * Connects the add-bank-card layout to a BindBankViewModel. It looks up nine views from the
 * inflated root and watches the presenter plus three of its ObservableField strings. Their values
 * go into three text views, and three clicks are sent back to presenter methods. Changes come in
 * through setBankCardPresenter or onFieldChange, each of which sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views whose inputs changed. The three listener classes are kept in fields and
 * re-pointed at the current presenter whenever the presenter changes.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityAddBankCardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views found by resource id rather than by binding tag, each mapped to its slot in
     * the bindings array; slots 7 and 8 follow the seven tagged views at 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bank_account, 7);
        sViewsWithIds.put(R.id.bank_branch, 8);
    }
    // views
    public final android.widget.EditText mBankAccount;
    /**
     * Both EditTexts are exposed for callers to read; executeBindings never writes to them.
     */
    public final android.widget.EditText mBankBranch;
    /**
     * This view, mTypeLayout and mSubmitButton are reached only through the click listeners set in
     * executeBindings.
     */
    private final android.widget.LinearLayout mSelectBankLayout;
    private final android.widget.LinearLayout mTypeLayout;
    public final android.widget.TextView mTitleText;
    private final android.widget.Button mSubmitButton;
    public final android.widget.TextView mSecondText;
    public final android.widget.LinearLayout mRootLayout;
    public final android.widget.TextView mFirstText;
    // variables
    private com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel mBankCardPresenter;
    /**
     * Each listener is created on the first rebind that has a non-null presenter and is reused
     * afterwards, so a new presenter re-points it instead of allocating another.
     */
    private CityPickerClickListener mCityPickerClickListener;
    private SubmitClickListener mSubmitClickListener;
    private LoadBankClickListener mLoadBankClickListener;

    public ActivityAddBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots this binding may register, matching local field
        // ids 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the inflated tree once and fills nine slots: tagged views land at
        // their tag index and the two id-only EditTexts at 7 and 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mBankAccount = (android.widget.EditText) bindings[7];
        this.mBankBranch = (android.widget.EditText) bindings[8];
        this.mSelectBankLayout = (android.widget.LinearLayout) bindings[2];
        // Clearing the tag removes the binding marker that mapBindings used, which frees the tag
        // for other code; the id-found EditTexts carried no such tag and are skipped.
        this.mSelectBankLayout.setTag(null);
        this.mTypeLayout = (android.widget.LinearLayout) bindings[4];
        this.mTypeLayout.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mSubmitButton = (android.widget.Button) bindings[6];
        this.mSubmitButton.setTag(null);
        this.mSecondText = (android.widget.TextView) bindings[5];
        this.mSecondText.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstText = (android.widget.TextView) bindings[3];
        this.mFirstText.setTag(null);
        // Stores this binding on the root so a later lookup on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate bit 0x10
        // and schedules the first executeBindings, which then fills every bound view.
        invalidateAll();
    }

    public static ActivityAddBankCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, since the fixed slot indices below would
        // otherwise cast the wrong views.
        if (!"layout/activity_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBankCardBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no variable but is part of every mask in executeBindings
                // (0x11, 0x13, 0x15, 0x19), so it alone forces all views to refresh and earlier
                // bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value present before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        if (3 == variableId) {
            setBankCardPresenter((com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankCardPresenter(com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel BankCardPresenter) {
        // Slot 0 watches the presenter itself; re-registering moves the change listener from the
        // old presenter to the new one, and a null presenter just unregisters.
        updateRegistration(0, BankCardPresenter);
        this.mBankCardPresenter = BankCardPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts, then schedules a rebind
        // that will see bit 0x1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which registered observable fired: 0 the presenter, 1 bankName,
        // 2 selectedAddress, 3 title, matching the slots given to updateRegistration; a true
        // return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBankCardPresenter((com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel) object, fieldId);
            case 1 :
                return onChangeBankCardPresenterBankName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBankCardPresenterSelectedAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBankCardPresenterTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankCardPresenter(com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel BankCardPresenter, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 dirties the presenter; a notice for any other property id returns
            // false and causes no rebind through this slot.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankCardPresenterBankName(android.databinding.ObservableField<java.lang.String> BankCardPresenterBankName, int fieldId) {
        switch (fieldId) {
            // A bankName change sets only 0x2, which later passes just the 0x13 mask, so only
            // bankName is re-read and only mFirstText is rewritten.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankCardPresenterSelectedAddress(android.databinding.ObservableField<java.lang.String> BankCardPresenterSelectedAddress, int fieldId) {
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
    private boolean onChangeBankCardPresenterTitle(android.databinding.ObservableField<java.lang.String> BankCardPresenterTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankCardPresenterBankNameGet = null;
        java.lang.String bankCardPresenterTitleGet = null;
        android.databinding.ObservableField<java.lang.String> bankCardPresenterTitle = null;
        com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel bankCardPresenter = mBankCardPresenter;
        CityPickerClickListener bankCardPresenterOnCityPickerClickAndroidViewViewOnClickListener = null;
        java.lang.String bankCardPresenterSelectedAddressGet = null;
        android.databinding.ObservableField<java.lang.String> bankCardPresenterBankName = null;
        SubmitClickListener bankCardPresenterOnSubmitClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> bankCardPresenterSelectedAddress = null;
        LoadBankClickListener bankCardPresenterOnLoadBankClickAndroidViewViewOnClickListener = null;

        // 0x1f covers all five flags, so this passes on any change; each inner test combines the
        // presenter bit, the invalidate bit and one property bit. Example: a title-only change
        // gives 0x8, which fails 0x11, 0x13 and 0x15 but passes 0x19.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on the presenter, so they are rebuilt only for 0x1 or 0x10;
            // with a null presenter the locals stay null and the three clicks are cleared below.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (bankCardPresenter != null) {
                        // read bankCardPresenter::onSubmitClick(android.view.View)
                        if (mSubmitClickListener == null) {
                            mSubmitClickListener = new SubmitClickListener();
                        }
                        bankCardPresenterOnSubmitClickAndroidViewViewOnClickListener = mSubmitClickListener.setBankCardPresenter(bankCardPresenter);
                        // read bankCardPresenter::onLoadBankClick(android.view.View)
                        if (mLoadBankClickListener == null) {
                            mLoadBankClickListener = new LoadBankClickListener();
                        }
                        bankCardPresenterOnLoadBankClickAndroidViewViewOnClickListener = mLoadBankClickListener.setBankCardPresenter(bankCardPresenter);
                        // read bankCardPresenter::onCityPickerClick(android.view.View)
                        if (mCityPickerClickListener == null) {
                            mCityPickerClickListener = new CityPickerClickListener();
                        }
                        bankCardPresenterOnCityPickerClickAndroidViewViewOnClickListener = mCityPickerClickListener.setBankCardPresenter(bankCardPresenter);
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (bankCardPresenter != null) {
                        // read bankCardPresenter.bankName
                        bankCardPresenterBankName = bankCardPresenter.bankName;
                    }
                    // Points slot 1 at the current presenter's bankName field, so a replaced
                    // ObservableField is watched instead of the old one; a null field unregisters
                    // and leaves the text null.
                    updateRegistration(1, bankCardPresenterBankName);


                    if (bankCardPresenterBankName != null) {
                        // read bankCardPresenter.bankName.get()
                        bankCardPresenterBankNameGet = bankCardPresenterBankName.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (bankCardPresenter != null) {
                        // read bankCardPresenter.selectedAddress
                        bankCardPresenterSelectedAddress = bankCardPresenter.selectedAddress;
                    }
                    // Same pattern as bankName, for selectedAddress in slot 2 with bit 0x4.
                    updateRegistration(2, bankCardPresenterSelectedAddress);


                    if (bankCardPresenterSelectedAddress != null) {
                        // read bankCardPresenter.selectedAddress.get()
                        bankCardPresenterSelectedAddressGet = bankCardPresenterSelectedAddress.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bankCardPresenter != null) {
                        // read bankCardPresenter.title
                        bankCardPresenterTitle = bankCardPresenter.title;
                    }
                    // Same pattern, for title in slot 3 with bit 0x8.
                    updateRegistration(3, bankCardPresenterTitle);


                    if (bankCardPresenterTitle != null) {
                        // read bankCardPresenter.title.get()
                        bankCardPresenterTitleGet = bankCardPresenterTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Routes each click to its presenter method: the select-bank layout to
            // onLoadBankClick, the type layout to onCityPickerClick, and the submit button to
            // onSubmitClick.
            this.mSelectBankLayout.setOnClickListener(bankCardPresenterOnLoadBankClickAndroidViewViewOnClickListener);
            this.mTypeLayout.setOnClickListener(bankCardPresenterOnCityPickerClickAndroidViewViewOnClickListener);
            this.mSubmitButton.setOnClickListener(bankCardPresenterOnSubmitClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each setText is gated by the same mask as its read, so an unchanged string is
            // neither read nor written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, bankCardPresenterTitleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSecondText, bankCardPresenterSelectedAddressGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFirstText, bankCardPresenterBankNameGet);
        }
    }
    // Listener Stub Implementations
    public static class CityPickerClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that clicks are forwarded to; it is replaced in place on each
         * presenter rebind.
         */
        private com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCityPickerClick(arg0); 
        }

        /**
         * Returning null for a null presenter lets the result go straight to setOnClickListener
         * and remove the handler.
         */
        public CityPickerClickListener setBankCardPresenter(com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same forwarding shape as CityPickerClickListener, calling onSubmitClick instead.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0); 
        }

        public SubmitClickListener setBankCardPresenter(com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same forwarding shape, calling onLoadBankClick.
     */
    public static class LoadBankClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoadBankClick(arg0); 
        }

        public LoadBankClickListener setBankCardPresenter(com.telvavan.ugou.ui.withdraw.cash.BindBankViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankCardPresenter
        flag 1 (0x2L): bankCardPresenter.bankName
        flag 2 (0x4L): bankCardPresenter.selectedAddress
        flag 3 (0x8L): bankCardPresenter.title
        flag 4 (0x10L): null
    flag mapping end*/
}
