/*
 * Connects the register layout to a RegisterViewModel so that three clickable views forward their
 * clicks to the model. setViewModel observes the model in slot 0, sets dirty bit 0x1 and queues a
 * rebind, while invalidateAll sets 0x2. On a pass with either bit set, executeBindings retargets
 * three cached listener objects at the current model and installs them. The next-step button then
 * calls onNextStepClick, the secondary text calls onBargainClick and the submit button calls
 * onSendCodeClick. With no model, all three click handlers are cleared.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.RegisterViewModel;

public class RegisterLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the phone and verify fields are found by id, at slots 4 and 5. Slots 0 to 3 are tagged
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_phone, 4);
        sViewsWithIds.put(R.id.register_verify, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private final Button nextStepButton;
    private final TextView secondaryText;
    public final EditText phoneEdit;
    public final Button submitButton;
    public final EditText verifyEdit;
    // variables
    private NextStepClickListener mNextStepListener;
    private RegisterSubmitClickListener mRegisterSubmitListener;
    private VerifyClickListener mVerifyListener;
    private RegisterViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegisterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot is reserved for the view model.
        super(bindingComponent, root, 1);
        // Fills 6 slots: the root, two buttons, the secondary text and the two edit fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextStepButton = (Button) bindings[2];
        this.nextStepButton.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.phoneEdit = (EditText) bindings[4];
        // submitButton is slot 1 and nextStepButton is slot 2. They are told apart only by index,
        // so swapping the indexes would swap which model method each button calls.
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.verifyEdit = (EditText) bindings[5];
        setRootTag(root);
        // Sets the flags to 0x2 and queues the first pass, which installs the listeners, or null
        // ones if no model is set yet.
        invalidateAll();
    }
    public static RegisterLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's tag is bound; anything else, an untagged
        // view included, throws.
        if (!"layout/activity_register_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterLayoutBinding(bindingComponent, view);
    }
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, the all-ones starting value included, counts as pending.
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
            // Id 113 is routed to setViewModel, and the cast throws if the value is not a
            // RegisterViewModel. Other ids return false.
            case 113 :
                setViewModel((RegisterViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RegisterViewModel viewModel) {
        // Moves the slot-0 observation to this model; a null model only removes the old one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 113 changed, then queues the pass that
        // rewires the clicks through bit 0x1.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registered model; other slots are not used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RegisterViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0, the whole-object change, marks bit 0x1 and requests a rebind; any other
            // field returns false.
            case 0: {
                synchronized(this) {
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
        // Snapshot and reset happen together under the lock, so bits set during the pass survive
        // for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        RegisterViewModel viewModel = mViewModel;
        com.telvavan.ugou.databinding.RegisterLayoutBinding.NextStepClickListener NextStepListenerJavaLangObjectNull = null;
        com.telvavan.ugou.databinding.RegisterLayoutBinding.RegisterSubmitClickListener RegisterSubmitListenerJavaLangObjectNull = null;
        com.telvavan.ugou.databinding.RegisterLayoutBinding.VerifyClickListener VerifyListenerJavaLangObjectNull = null;

        // Example: setting a model after construction gives 0x2|0x1 = 0x3, and 0x3 & 0x3 is
        // non-zero. Each listener is created on first use and pointed at the model, and a later
        // pass with a new model reuses the same three objects.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onSendCodeClick
                    RegisterSubmitListenerJavaLangObjectNull = (((mRegisterSubmitListener == null) ? (mRegisterSubmitListener = new RegisterSubmitClickListener()) : mRegisterSubmitListener).setValue(viewModel));
                    // read viewModel::onNextStepClick
                    NextStepListenerJavaLangObjectNull = (((mNextStepListener == null) ? (mNextStepListener = new NextStepClickListener()) : mNextStepListener).setValue(viewModel));
                    // read viewModel::onBargainClick
                    VerifyListenerJavaLangObjectNull = (((mVerifyListener == null) ? (mVerifyListener = new VerifyClickListener()) : mVerifyListener).setValue(viewModel));
                }
        }
        // All three are installed together; with a null model each variable is still null, which
        // removes the handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nextStepButton.setOnClickListener(NextStepListenerJavaLangObjectNull);
            this.secondaryText.setOnClickListener(VerifyListenerJavaLangObjectNull);
            this.submitButton.setOnClickListener(RegisterSubmitListenerJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public static class RegisterSubmitClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;

        public RegisterSubmitClickListener setValue(RegisterViewModel value) {
            this.value = value;
            // Returns null for a null model, so the binding never installs a listener whose target
            // is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The submit button's clicks go to onSendCodeClick.
            this.value.onSendCodeClick(arg0); 
        }
    }
    public static class VerifyClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;

        public VerifyClickListener setValue(RegisterViewModel value) {
            this.value = value;
            // Same null rule as the other listeners: no model, no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Clicks on the secondary text reach the model's onBargainClick.
            this.value.onBargainClick(arg0); 
        }
    }
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;

        public NextStepClickListener setValue(RegisterViewModel value) {
            this.value = value;
            // Returns null for a null model, so the next-step button ends up with no handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to onNextStepClick.
            this.value.onNextStepClick(arg0); 
        }
    }
}
