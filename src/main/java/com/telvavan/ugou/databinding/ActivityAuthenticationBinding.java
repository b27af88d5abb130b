/*
 * Connects the SMS verification layout to a PhoneBindViewModel. setViewModel stores and observes
 * the model, marks it dirty and requests a rebind. executeBindings then points the resend and
 * next-step buttons at listeners that call the model. Bit 0x1 marks the model and 0x2 marks
 * invalidate-all, and both button updates run when either bit is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.PhoneBindViewModel;

/**
 * Binding of activity_authentication: the SMS code input with resend and next-step buttons, clicks going to the view model.
 */
public class ActivityAuthenticationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_verification_code, 1);
        sViewsWithIds.put(R.id.btn_resend, 2);
        sViewsWithIds.put(R.id.btn_next_step, 3);
    }

    public final android.widget.EditText etVerificationCode;
    public final android.widget.Button btnResend;
    public final android.widget.Button btnNextStep;
    private final android.widget.LinearLayout rootLayout;
    private PhoneBindViewModel mViewModel;
    private NextStepClickListener nextStepClickListener;
    private ResendClickListener resendClickListener;
    private long mDirtyFlags = -1;

    public ActivityAuthenticationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1);
        // Four slots: the root at 0 and the three ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etVerificationCode = (android.widget.EditText) bindings[1];
        this.btnResend = (android.widget.Button) bindings[2];
        this.btnNextStep = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is handled, and every other id returns false. A value that is not a
        // PhoneBindViewModel fails the cast with ClassCastException.
        if (variableId == 16) {
            setViewModel((PhoneBindViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PhoneBindViewModel viewModel) {
        // Registering slot 0 makes later changes of this model arrive in onFieldChange with
        // localFieldId 0; passing null drops the observation.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is only requested, and the buttons change when executeBindings runs.
        super.requestRebind();
    }

    public PhoneBindViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the view model or of a field it exposes rebinds everything.
        synchronized (this) {
            // Slot 0 sets bit 0x1, the same bit setViewModel uses. Returning true tells the base
            // class to schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made while the views are being
            // updated marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneBindViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            NextStepClickListener listener = null;
            if (viewModel != null) {
                // The listener object is created once and reused, and setValue points it at the
                // current model. With a null model the button's listener is set to null, so its
                // clicks do nothing.
                listener = (nextStepClickListener == null ? nextStepClickListener = new NextStepClickListener() : nextStepClickListener).setValue(viewModel);
            }
            this.btnNextStep.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ResendClickListener listener = null;
            if (viewModel != null) {
                // Same reuse and null handling as the next-step listener, for the resend button.
                listener = (resendClickListener == null ? resendClickListener = new ResendClickListener() : resendClickListener).setValue(viewModel);
            }
            this.btnResend.setOnClickListener(listener);
        }
    }

    public static ActivityAuthenticationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil and returns the binding made for it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_authentication, root, attachToRoot);
    }

    public static ActivityAuthenticationBinding bind(View view) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthenticationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged from activity_authentication is accepted; any other view throws.
        if (!"layout/activity_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthenticationBinding(bindingComponent, view);
    }

    public static class NextStepClickListener implements View.OnClickListener {
        private PhoneBindViewModel value;

        public NextStepClickListener setValue(PhoneBindViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller sets no listener instead of one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNextStepClick(arg0);
        }
    }

    public static class ResendClickListener implements View.OnClickListener {
        private PhoneBindViewModel value;

        public ResendClickListener setValue(PhoneBindViewModel value) {
            this.value = value;
            // Same null rule as NextStepClickListener.setValue.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onVerifyResendClick(arg0);
        }
    }
}
