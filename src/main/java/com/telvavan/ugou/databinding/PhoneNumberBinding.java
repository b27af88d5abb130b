/*
 * Binds a PhoneBindViewModel to a phone-binding layout, wiring the verify button to
 * onBindNextClick and the resend button to onVerifyResendClick. The view model is observed in
 * local slot 0. Setting it or receiving a change from it sets bit 0x1, while invalidateAll sets
 * 0x2, and executeBindings re-wires both buttons when either bit is set. The phone and code edit
 * texts and the authentication text are exposed for direct use, but the binding writes nothing
 * into them.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.ClearEditText;
import com.telvavan.ugou.viewModel.PhoneBindViewModel;

public class PhoneNumberBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the text and the two edit texts are found by id (slots 3 to 5). The resend and
        // verify buttons occupy slots 1 and 2 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authentication_txt, 3);
        sViewsWithIds.put(R.id.authentication_phone, 4);
        sViewsWithIds.put(R.id.authentication_verification_code, 5);
    }

    public final Button verifyButton;
    public final ClearEditText phoneEdit;
    public final TextView authenticationText;
    public final ClearEditText verificationCodeEdit;
    public final Button resendButton;

    private VerifyClickListener mListenerA;
    private ResendClickListener mListenerB;

    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 the view model was set or changed, 0x2 a full invalidate. executeBindings
     * tests them together with the mask 0x3.
     */
    private long mDirtyFlags = -1;

    private PhoneBindViewModel mViewModel;

    public PhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds);
        this.verifyButton = (Button) bindings[2];
        this.verifyButton.setTag(null);
        this.phoneEdit = (ClearEditText) bindings[4];
        this.authenticationText = (TextView) bindings[3];
        this.verificationCodeEdit = (ClearEditText) bindings[5];
        this.resendButton = (Button) bindings[1];
        this.resendButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough because the listener block runs on either bit of 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 16, cast to PhoneBindViewModel; other ids return false so a caller
     * can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setViewModel((PhoneBindViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PhoneBindViewModel viewModel) {
        // Moves the change observer to the new view model, or drops it when null, before the field
        // is replaced and a rebind is scheduled.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PhoneBindViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PhoneBindViewModel Object, int fieldId) {
        // Only field id 0 marks the view model dirty; changes reported under other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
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
        com.telvavan.ugou.viewModel.PhoneBindViewModel viewModel = mViewModel;
        ResendClickListener viewModelOnVerifyResendClickAndroidViewViewResendClickListener = null;
        VerifyClickListener viewModelOnBindNextClickAndroidViewViewVerifyClickListener = null;

        // For example, a call to setViewModel gives flags 0x1 and 0x1 & 0x3 is non-zero, so the
        // listeners are pointed at the new model. Once executeBindings clears the flags to 0,
        // nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The listener objects are kept across passes; each pass only updates which view
                // model they call.
                if (mListenerA == null) {
                    mListenerA = new VerifyClickListener();
                }
                mListenerA.setViewModel(viewModel);
                viewModelOnBindNextClickAndroidViewViewVerifyClickListener = mListenerA;
                if (mListenerB == null) {
                    mListenerB = new ResendClickListener();
                }
                mListenerB.setViewModel(viewModel);
                viewModelOnVerifyResendClickAndroidViewViewResendClickListener = mListenerB;
            }
        }
        // With a null view model both locals are null here, which removes the click listeners from
        // the two buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.verifyButton.setOnClickListener(viewModelOnBindNextClickAndroidViewViewVerifyClickListener);
            this.resendButton.setOnClickListener(viewModelOnVerifyResendClickAndroidViewViewResendClickListener);
        }
    }

    public static PhoneNumberBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_binding_phone_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhoneNumberBinding(component, view);
    }

    public static class VerifyClickListener implements android.view.View.OnClickListener {
        private PhoneBindViewModel viewModel;

        /**
         * Stores the target and returns this, or null when the target is null.
         */
        public VerifyClickListener setViewModel(PhoneBindViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onBindNextClick on the stored view model; the verify button carries this
            // listener.
            this.viewModel.onBindNextClick(arg0);
        }
    }

    public static class ResendClickListener implements android.view.View.OnClickListener {
        private PhoneBindViewModel viewModel;

        public ResendClickListener setViewModel(PhoneBindViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onVerifyResendClick; the resend button carries this listener.
            this.viewModel.onVerifyResendClick(arg0);
        }
    }
}
