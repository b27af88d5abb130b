/*
 * Binds a password-recovery screen to a PasswordResetViewModel. Two buttons forward clicks to the
 * model's send-code and next-step handlers, and the model's phone field decides whether the hint
 * text or the input layout is shown. Slot 0 observes the phone ObservableField and slot 1 the
 * model itself, feeding dirty bits 0x1 and 0x2, while invalidateAll uses 0x4. executeBindings
 * re-reads the phone value when any of these three bits is set, but reattaches the click listeners
 * only for the model bit or the invalidate bit, so a phone update changes visibility alone.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;

public class ActivityFindPasswordLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two EditTexts are mapped by id. Slots 0 to 4 come from the binding tags on the
     * root, the hint text, the input layout and the two buttons.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.find_pwd_phone, 5);
        sViewsWithIds.put(R.id.find_pwd_verify, 6);
    }
    // views
    public final android.widget.EditText phoneInput;
    public final android.widget.Button findPasswordButton;
    public final android.widget.EditText verifyInput;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView hintText;
    private final android.support.design.widget.TextInputLayout inputLayout;
    private final android.widget.Button nextStepButton;
    // variables
    private com.telvavan.ugou.viewModel.PasswordResetViewModel viewModel;
    // listeners
    private FindPasswordClickListener mFindPasswordClickListener;
    private NextStepClickListener mNextStepClickListener;

    public ActivityFindPasswordLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed slots: the phone field at 0 and the model at 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.phoneInput = (android.widget.EditText) bindings[5];
        this.findPasswordButton = (android.widget.Button) bindings[3];
        this.findPasswordButton.setTag(null);
        this.verifyInput = (android.widget.EditText) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.inputLayout = (android.support.design.widget.TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.nextStepButton = (android.widget.Button) bindings[4];
        this.nextStepButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFindPasswordLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_find_password_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x6 masks, so a full invalidate refreshes
                // the visibility and both listeners.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 54 :
                setViewModel((com.telvavan.ugou.viewModel.PasswordResetViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.telvavan.ugou.viewModel.PasswordResetViewModel viewModel) {
        // Slot 1 holds the model. The phone field is registered separately in executeBindings,
        // because it can only be reached once the model is known.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot routes to its own handler and dirty bit: slot 0 to the phone field and
                // bit 0x1, slot 1 to the model and bit 0x2.
                return onChangeViewModelPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.telvavan.ugou.viewModel.PasswordResetViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A set() on the phone field raises field id 0 and marks bit 0x1. Under the masks below, that
     * bit reruns only the visibility part of executeBindings.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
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
    /**
     * A whole-object change of the model marks bit 0x2, which refreshes both the phone-driven
     * visibility and the listeners.
     */
    private boolean onChangeViewModel(com.telvavan.ugou.viewModel.PasswordResetViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvavan.ugou.viewModel.PasswordResetViewModel viewModel = this.viewModel;
        int viewModelIntPhoneIsEmptyViewVISIBLEViewGONE = 0;
        FindPasswordClickListener viewModelOnSendCodeClickAndroid = null;
        android.databinding.ObservableField<String> viewModelPhone = null;
        boolean intPhoneIsEmpty = false;
        NextStepClickListener viewModelOnNextStepClickAndroid = null;
        int viewModelIntPhoneIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPhoneGet = null;

        // Any of the three low bits means the phone value may differ, so it is read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Runs even when viewModelPhone is null, which drops the listener from the
                // previous phone field. Otherwise it moves the slot 0 listener to the current
                // field, so its later set() calls arrive in onChangeViewModelPhone.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }


                // read viewModel.phone.get() == null
                intPhoneIsEmpty = viewModelPhoneGet == null;
            if((dirtyFlags & 0x7L) != 0) {
                // Only a null phone value counts as empty here. Any non-null value takes the else
                // branches.
                if(intPhoneIsEmpty) {
                        // These bits record which branch was taken, as listed in the flag mapping.
                        // They change only the local copy; mDirtyFlags is not touched.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: phone.get() returns null, so the input layout becomes VISIBLE and the hint
            // text GONE. With a non-null number the two swap.
            if((dirtyFlags & 0x7L) != 0) {
                if(intPhoneIsEmpty) {
                        viewModelIntPhoneIsEmptyViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        viewModelIntPhoneIsEmptyViewVISIBLEViewGONE = View.GONE;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(intPhoneIsEmpty) {
                        viewModelIntPhoneIsEmptyViewGONEViewVISIBLE = View.GONE;
                }
                else {
                        viewModelIntPhoneIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
            }
            // The listeners depend only on the model object, so the phone bit 0x1 on its own never
            // reaches this branch.
            if ((dirtyFlags & 0x6L) != 0) {
                // Both listener objects are created on first use and then repointed. A null model
                // leaves both locals null, so the buttons get null listeners.
                if (viewModel != null) {
                    // read viewModel::onSendCodeClick
                    viewModelOnSendCodeClickAndroid = (((mFindPasswordClickListener == null) ? (mFindPasswordClickListener = new FindPasswordClickListener()) : mFindPasswordClickListener).updateViewModel(viewModel));
                    // read viewModel::onNextStepClick
                    viewModelOnNextStepClickAndroid = (((mNextStepClickListener == null) ? (mNextStepClickListener = new NextStepClickListener()) : mNextStepClickListener).updateViewModel(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.findPasswordButton.setOnClickListener(viewModelOnSendCodeClickAndroid);
            this.nextStepButton.setOnClickListener(viewModelOnNextStepClickAndroid);
        }
        // The two visibility values are always opposites, so after each pass exactly one of the
        // hint text and the input layout is shown.
        if ((dirtyFlags & 0x7L) != 0) {

            this.hintText.setVisibility(viewModelIntPhoneIsEmptyViewGONEViewVISIBLE);
            this.inputLayout.setVisibility(viewModelIntPhoneIsEmptyViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class FindPasswordClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that the last updateViewModel call stored; send-code clicks are
         * forwarded to it.
         */
        private com.telvavan.ugou.viewModel.PasswordResetViewModel value;
        public FindPasswordClickListener updateViewModel(com.telvavan.ugou.viewModel.PasswordResetViewModel value) {
            this.value = value;
            // A null return makes the binding install no listener, rather than one that would call
            // into a null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSendCodeClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as the send-code listener, but forwards clicks to onNextStepClick.
     */
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private com.telvavan.ugou.viewModel.PasswordResetViewModel value;
        public NextStepClickListener updateViewModel(com.telvavan.ugou.viewModel.PasswordResetViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextStepClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.phone.get() != null
        flag 4 (0x10L): viewModel.phone.get() == null
        flag 5 (0x20L): viewModel.phone.get() != null
        flag 6 (0x40L): viewModel.phone.get() == null
    flag mapping end*/
}
