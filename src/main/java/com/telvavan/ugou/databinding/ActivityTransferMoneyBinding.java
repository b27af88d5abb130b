/*
 * Connects the transfer-money screen's next-step button and contact image to click handlers on a
 * TransferMoneyViewModel. Data flows only from the views to the view model through these clicks;
 * the phone input is located by id and exposed to callers but gets no bound value. Each rebind
 * points two reusable listener objects at the current view model, or sets both listeners to null
 * when there is no view model.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.viewModel.TransferMoneyViewModel;

public class ActivityTransferMoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The phone input is found by id at index 3. It keeps its tag and receives no binding.
        sViewsWithIds.put(R.id.transfer_money_phone, 3);
    }

    /**
     * Public fields let the screen read the phone number and reach the contact image directly.
     */
    public final EditText phoneInput;
    public final ImageView contactButton;
    private final LinearLayout layout;
    private final Button nextStepButton;
    private NextStepClickListener nextStepClickListener;
    private ContactClickListener contactClickListener;
    private TransferMoneyViewModel viewModel;
    /**
     * Bit 0x1 marks a view model change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public ActivityTransferMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // One registration slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the contact image, 2 the next-step button and 3 the phone
        // input.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.nextStepButton = (Button) bindings[2];
        this.nextStepButton.setTag(null);
        this.phoneInput = (EditText) bindings[3];
        this.contactButton = (ImageView) bindings[1];
        this.contactButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTransferMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_transfer_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTransferMoneyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first pass attaches both listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 134 is the only one accepted, as the view model.
            case 134:
                setViewModel((TransferMoneyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TransferMoneyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TransferMoneyViewModel viewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the view model dirty.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(TransferMoneyViewModel viewModel) {
        // Re-registering slot 0 first detaches change tracking from the previous view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock so bits set during this pass start another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnNextStepClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnContactClickAndroidViewViewOnClickListener = null;
        com.telvavan.ugou.viewModel.TransferMoneyViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model both listener locals stay null, and the buttons are then
                // left with no click handling.
                if (viewModel != null) {
                    // read viewModel::onNextStepClick
                    viewModelOnNextStepClickAndroidViewViewOnClickListener = (((nextStepClickListener == null) ? (nextStepClickListener = new NextStepClickListener()) : nextStepClickListener).setViewModel(viewModel));
                    // read viewModel::onContactClick
                    viewModelOnContactClickAndroidViewViewOnClickListener = (((contactClickListener == null) ? (contactClickListener = new ContactClickListener()) : contactClickListener).setViewModel(viewModel));
                }
        }
        // Both listeners are set together whenever either bit is pending, since both depend only
        // on the view model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nextStepButton.setOnClickListener(viewModelOnNextStepClickAndroidViewViewOnClickListener);
            this.contactButton.setOnClickListener(viewModelOnContactClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class NextStepClickListener implements android.view.View.OnClickListener {
        /**
         * The target whose onNextStepClick receives each click.
         */
        private TransferMoneyViewModel value;

        public NextStepClickListener setViewModel(TransferMoneyViewModel value) {
            this.value = value;
            // Returning this lets one instance be created once and retargeted on later passes;
            // null clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextStepClick(arg0);
        }
    }

    public static class ContactClickListener implements android.view.View.OnClickListener {
        /**
         * The target whose onContactClick receives each click on the contact image.
         */
        private TransferMoneyViewModel value;

        public ContactClickListener setViewModel(TransferMoneyViewModel value) {
            this.value = value;
            // Same rule as the next-step listener: it is reused across passes, and a null view
            // model yields null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContactClick(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
