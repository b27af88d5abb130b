/*
 * Connects the reset-password layout to a ResetPasswordViewModel. The constructor finds the root,
 * the submit button and the two password fields in the inflated view tree, then queues a first
 * rebind. setViewModel observes the model in slot 0, sets dirty bit 0x1 and queues a rebind, and a
 * whole-model change reported through onFieldChange sets the same bit. executeBindings takes and
 * clears the dirty bits under the lock. When bit 0x1 or 0x2 is set, it points the submit button's
 * clicks at the model's onResetClick through one reused listener object.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.ResetPasswordViewModel;

public class ActivityResetPasswordLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two password field ids their slots in the array that mapBindings fills, so the
     * constructor can read them at indexes 2 and 3. Slots 0 and 1 (the root and the submit button)
     * are found through their view tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reset_password_et, 2);
        sViewsWithIds.put(R.id.reset_confirm_password_et, 3);
    }

    // views
    public final EditText confirmPasswordEdit;
    public final EditText passwordEdit;
    private final LinearLayout rootLayout;
    private final Button submitButton;
    // variables
    private ResetPasswordClickListener mSubmitListener;
    private ResetPasswordViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetPasswordLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, ...) uses for the
        // view model.
        super(bindingComponent, root, 1);
        // Walks the tree below root and fills 4 slots; each cast below must match the widget type
        // in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that was used to locate this view, once lookup is done.
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        this.confirmPasswordEdit = (EditText) bindings[3];
        this.passwordEdit = (EditText) bindings[2];
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // so the button's listener gets set on the first pass (to null if no model is set yet).
        invalidateAll();
    }
    public static ActivityResetPasswordLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's tag is accepted; any other view, including an
        // untagged one, makes this throw.
        if (!"layout/activity_reset_password_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordLayoutBinding(bindingComponent, view);
    }
    @Override
    public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-ones starting value.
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
            // Variable id 114 is the only one routed to setViewModel, and the cast throws if the
            // value is another type. Any other id returns false so the caller knows it was not
            // taken.
            case 114 :
                setViewModel((ResetPasswordViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ResetPasswordViewModel viewModel) {
        // Moves the slot-0 observation to this model, so later change notifications from it reach
        // onFieldChange; a null model just drops the observation.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 114 changed, then queues the pass in which
        // bit 0x1 rewires the button.
        notifyPropertyChanged(114);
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
        // Slot 0 is the model registered in setViewModel; no other slot is in use.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResetPasswordViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change signal, so it marks the model bit and asks for
            // a rebind. Other field ids return false.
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
        // The flags are copied and zeroed together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next one instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ResetPasswordViewModel viewModel = mViewModel;
        com.telvavan.ugou.databinding.ActivityResetPasswordLayoutBinding.ResetPasswordClickListener AndroidViewViewOnClickListenerViewModelNull = null;

        // Example: setViewModel after construction leaves 0x2|0x1 = 0x3, and 0x3 & 0x3 is
        // non-zero. With a non-null model, the listener is created once and then retargeted to the
        // current model on each later pass.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onResetClick
                    AndroidViewViewOnClickListenerViewModelNull = (((mSubmitListener == null) ? (mSubmitListener = new ResetPasswordClickListener()) : mSubmitListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the listener variable stays null, so the button's click handler is
            // removed.
            this.submitButton.setOnClickListener(AndroidViewViewOnClickListenerViewModelNull);
        }
    }
    // Listener Stub Implementations
    public static class ResetPasswordClickListener implements android.view.View.OnClickListener{
        private ResetPasswordViewModel value;

        public ResetPasswordClickListener setValue(ResetPasswordViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener and onClick is not
            // reached with a null target through this path.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onResetClick.
            this.value.onResetClick(arg0); 
        }
    }
}
