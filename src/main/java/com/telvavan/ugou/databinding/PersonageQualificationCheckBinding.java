/*
 * Binds the personage qualification check layout to a customer service view model: an expandable
 * list gets the model's contactInfo adapter, and two text buttons forward clicks to the model. The
 * model is the single observed object (slot 0). Setting it or a whole-object change marks bit 0x1
 * and requests a rebind, and executeBindings then wires the listeners and adapter in one step. The
 * two listener fields are created once and then re-pointed at the current model on each pass, so
 * the buttons keep the same listener objects.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel;

public class PersonageQualificationCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ExpandableListView accountList;
    private final android.widget.LinearLayout container;
    private final android.widget.TextView applyButton;
    private final android.widget.TextView cancelButton;
    /**
     * Created on the first bind pass with a non-null item and reused afterwards; bindItem only
     * swaps the model it forwards to.
     */
    private ApplyClickListener primaryListener;
    private CancelClickListener secondaryListener;
    // item
    private com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel item;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidate; the initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public PersonageQualificationCheckBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        // With no id map, all four views are found by tag: container 0, account list 1, apply 2,
        // cancel 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.applyButton = (android.widget.TextView) bindings[2];
        this.applyButton.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[3];
        this.cancelButton.setTag(null);
        this.accountList = (android.widget.ExpandableListView) bindings[1];
        this.accountList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PersonageQualificationCheckBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_personage_qualification_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonageQualificationCheckBinding(component, view);
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true; other field ids return false without
     * changing flags.
     */
    private boolean onChangeItem(com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setItem(com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel item) {
        // Moves the slot 0 listener to the new model before storing it, so the old model's changes
        // no longer reach this binding.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Raises id 109, the same id that setVariable accepts.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel item = this.item;
        CancelClickListener itemOnCancelClickAndroidViewViewOnClickListener = null;
        com.telvavan.ugou.ui.withdraw.adapter.PersonalTaxAdapter itemContactInfo = null;
        ApplyClickListener itemOnCallClickAndroidViewViewOnClickListener = null;

        // With a null item the three locals stay null, so the block below clears both click
        // listeners and the adapter instead of keeping stale ones.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // bindItem returns this for a non-null item, so the button gets the shared listener
            // pointed at the current model.
            itemOnCallClickAndroidViewViewOnClickListener = (((primaryListener == null) ? (primaryListener = new ApplyClickListener()) : primaryListener).bindItem(item));
            itemOnCancelClickAndroidViewViewOnClickListener = (((secondaryListener == null) ? (secondaryListener = new CancelClickListener()) : secondaryListener).bindItem(item));
            // read item.contactInfo
            itemContactInfo = item.contactInfo;
        }
        // Uses the same 0x3 mask as the check above, so an invalidate with a null item still runs
        // and clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.applyButton.setOnClickListener(itemOnCallClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(itemOnCancelClickAndroidViewViewOnClickListener);
            this.accountList.setAdapter(itemContactInfo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask in executeBindings accepts, so the first
                // pass wires the buttons and list.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Only id 109 is accepted; any other id returns false.
            if (109 == variableId) {
                setItem((com.telvavan.ugou.ui.withdraw.cash.CustomerServiceViewModel) variable);
                variableSet = true;
            }
        return variableSet;
    }

    /**
     * Forwards the apply button's click to the model's onCallClick, passing the clicked view.
     */
    public static class ApplyClickListener implements android.view.View.OnClickListener{
        private CustomerServiceViewModel item;

        public ApplyClickListener bindItem(CustomerServiceViewModel item) {
            this.item = item;
            // Returns null for a null model, so the caller can pass the result straight to
            // setOnClickListener and clear the listener.
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onCallClick(arg0);
        }
    }
    /**
     * Forwards the cancel button's click to the model's onCancelClick, passing the clicked view.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private CustomerServiceViewModel item;

        public CancelClickListener bindItem(CustomerServiceViewModel item) {
            this.item = item;
            return (item == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.item.onCancelClick(arg0);
        }
    }
}
