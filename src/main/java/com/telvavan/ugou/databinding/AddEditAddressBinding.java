/*
 * Binds the add/edit address screen's views to an address bean and an address edit view model. The
 * constructor collects the inflated views into an 18-slot array, keeps them as fields and marks
 * everything dirty. Setting either variable, or a change in any of the six observed sources, ORs a
 * bit into mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits,
 * recomputes only the values whose bits are set, and writes them into the views. Four small
 * listener classes forward clicks from the views to the current view model.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.viewModel.AddressEditViewModel;

public class AddEditAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array for views found by id alone rather than by a
     * binding tag; these fill slots 12 to 17, after the tagged views in slots 0 to 11.
     */
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    public final CheckBox defaultCheckBox;
    public final EditText addressEdit;
    public final EditText consigneeEdit;
    public final TextView consigneeLabel;
    public final TextView defaultTagText;
    public final EditText phoneEdit;
    public final TextView streetLabel;
    public final TextView detailAddressText;
    private final TextView streetText;
    public final TextView regionText;
    public final TextView phoneLabel;
    public final TextView regionLabel;
    public final Button saveButton;
    private final RelativeLayout addressEditLayout;
    private final RelativeLayout addressDetailLayout;
    private final RelativeLayout agentLayout;
    public final CheckBox agentCheckBox;
    private StreetClickListener streetClickListener;
    private DeleteClickListener deleteClickListener;
    private SelectAreaClickListener selectAreaClickListener;
    private SaveClickListener saveClickListener;
    private AddressEditViewModel viewModel;
    private AddressDatasBean address;
    // 0x40 requests a full rebind; the lower bits mark each observed source as changed
    private long mDirtyFlags = -1L;
    private final RelativeLayout addressRootLayout;

    static {
        // These views only receive a field reference and are never written by executeBindings.
        viewIdIndex.put(R.id.consignee, 12);
        viewIdIndex.put(R.id.phone_number, 13);
        viewIdIndex.put(R.id.region, 14);
        viewIdIndex.put(R.id.add_edit_address_region, 15);
        viewIdIndex.put(R.id.street, 16);
        viewIdIndex.put(R.id.detailed_address, 17);
    }

    public AddEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observed sources; local ids 0 to 5 are used in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree and fills 18 slots: tagged views by their tag index, and the rest
        // through viewIdIndex. Each tagged view has its tag cleared once captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdIndex);
        this.defaultCheckBox = (CheckBox) bindings[8];
        this.defaultCheckBox.setTag(null);
        this.addressEdit = (EditText) bindings[7];
        this.addressEdit.setTag(null);
        this.consigneeEdit = (EditText) bindings[2];
        this.consigneeEdit.setTag(null);
        this.consigneeLabel = (TextView) bindings[12];
        this.defaultTagText = (TextView) bindings[11];
        this.defaultTagText.setTag(null);
        this.phoneEdit = (EditText) bindings[3];
        this.phoneEdit.setTag(null);
        this.streetLabel = (TextView) bindings[16];
        this.detailAddressText = (TextView) bindings[17];
        this.streetText = (TextView) bindings[6];
        this.streetText.setTag(null);
        this.regionText = (TextView) bindings[15];
        this.phoneLabel = (TextView) bindings[13];
        this.regionLabel = (TextView) bindings[14];
        this.saveButton = (Button) bindings[1];
        this.saveButton.setTag(null);
        this.addressRootLayout = (RelativeLayout) bindings[0];
        this.addressRootLayout.setTag(null);
        this.addressDetailLayout = (RelativeLayout) bindings[4];
        this.addressDetailLayout.setTag(null);
        this.addressEditLayout = (RelativeLayout) bindings[5];
        this.addressEditLayout.setTag(null);
        this.agentLayout = (RelativeLayout) bindings[9];
        this.agentLayout.setTag(null);
        this.agentCheckBox = (CheckBox) bindings[10];
        this.agentCheckBox.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every bound view.
        invalidateAll();
    }

    /**
     * Registers the bean as source 0, so its property changes reach onChangeAddress. It then marks
     * bit 0x1, announces variable id 48 and schedules a rebind.
     */
    public void setAddress(AddressDatasBean Address) {
        // Moves the observer from the previously set bean to this one.
        updateRegistration(0, Address);
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Same pattern as setAddress, but for source 3, bit 0x8 and variable id 4.
     */
    public void setViewModel(AddressEditViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressBeanMobile = null;
        StreetClickListener viewModelOnStreetClick = null;
        AddressDatasBean address = this.address;
        String addressBeanAddress = null;
        DeleteClickListener viewModelOnDeleteClick = null;
        AddressEditViewModel viewModel = this.viewModel;
        SelectAreaClickListener viewModelOnSelectArea = null;
        SaveClickListener viewModelOnSaveClick = null;
        boolean addressIsDefault;
        String addressBeanLinkMan;
        boolean addressIsAgent;
        boolean defaultClickable;
        boolean agentClickable;

        // 0x41 is the address bit plus the full-rebind bit.
        if ((dirtyFlags & 0x41L) != 0) {
            int addressBeanAgentAddress;
            int addressBeanIsdefault;
            // A null address gives null texts and 0 for both flags, so both checkboxes end up
            // unchecked and clickable.
            if (address != null) {
                addressBeanMobile = address.getMobile();
                addressBeanAddress = address.getAddress();
                addressBeanIsdefault = address.getIsdefault();
                addressBeanAgentAddress = address.getAgentAddress();
                addressBeanLinkMan = address.getLinkMan();
            } else {
                addressBeanLinkMan = null;
                addressBeanAgentAddress = 0;
                addressBeanIsdefault = 0;
            }

            // Only the exact value 1 counts as set. For example, isdefault 1 gives a checked,
            // non-clickable default box, while 0, 2 or any other value gives an unchecked,
            // clickable one. The agent box follows the same rule.
            boolean isdefaultIsOne = addressBeanIsdefault == 1;
            boolean agentAddressIsOne = addressBeanAgentAddress == 1;
            if((dirtyFlags & 0x41L) != 0) {
                if(isdefaultIsOne) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(agentAddressIsOne) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            addressIsDefault = isdefaultIsOne;
            addressIsAgent = agentAddressIsOne;
            defaultClickable = !isdefaultIsOne;
            agentClickable = !agentAddressIsOne;
        } else {
            addressBeanAddress = null;
            addressIsDefault = false;
            addressIsAgent = false;
            addressBeanMobile = null;
            agentClickable = false;
            defaultClickable = false;
            addressBeanLinkMan = null;
        }
        int defaultTagVisibility;
        String viewModelStreetGet;
        int agentLayoutVisibility;
        String saveButtonText;
        // 0x7e covers the full-rebind bit and every view-model-related bit from 0x2 to 0x20.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x48 means the view model was replaced, or a full rebind is due. Each listener is
            // created once and re-pointed at the current view model. With a null view model all
            // four stay null, so the click handlers are cleared below.
            if ((dirtyFlags & 0x48L) != 0 && viewModel != null) {
                if (streetClickListener == null) {
                    streetClickListener = new StreetClickListener();
                }
                viewModelOnStreetClick = streetClickListener.setValue(viewModel);
                if (deleteClickListener == null) {
                    deleteClickListener = new DeleteClickListener();
                }
                viewModelOnDeleteClick = deleteClickListener.setValue(viewModel);
                if (selectAreaClickListener == null) {
                    selectAreaClickListener = new SelectAreaClickListener();
                }
                viewModelOnSelectArea = selectAreaClickListener.setValue(viewModel);
                if (saveClickListener == null) {
                    saveClickListener = new SaveClickListener();
                }
                viewModelOnSaveClick = saveClickListener.setValue(viewModel);
            }
            // The isFromResult observable is registered as source 1 on every pass, so replacing
            // the view model moves the observer to the new object. true selects the save_use
            // string; false, a null view model or a null field selects save.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableBoolean viewModelIsFromResult = null;
                if (viewModel != null) {
                    viewModelIsFromResult = viewModel.isFromResult;
                }
                updateRegistration(1, viewModelIsFromResult);

                boolean viewModelIsFromResultGet = false;
                if (viewModelIsFromResult != null) {
                    viewModelIsFromResultGet = viewModelIsFromResult.get();
                }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(viewModelIsFromResultGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                saveButtonText = viewModelIsFromResultGet
                        ? saveButton.getResources().getString(R.string.save_use)
                        : saveButton.getResources().getString(R.string.save);
            } else {
                saveButtonText = null;
            }
            // The default tag is GONE when the view model has no addressDatasBean, including when
            // the view model itself is null, and VISIBLE otherwise.
            if ((dirtyFlags & 0x4cL) != 0) {
                AddressDatasBean viewModelAddressDatasBean = null;
                if (viewModel != null) {
                    viewModelAddressDatasBean = viewModel.addressDatasBean;
                }
                updateRegistration(2, viewModelAddressDatasBean);

                boolean addressDatasBeanIsNull = viewModelAddressDatasBean == null;
                if((dirtyFlags & 0x4cL) != 0) {
                    if(addressDatasBeanIsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                defaultTagVisibility = addressDatasBeanIsNull ? View.GONE : View.VISIBLE;
            } else {
                // The 0 here equals View.VISIBLE but is never applied, because the visibility
                // write tests the same 0x4c mask.
                defaultTagVisibility = 0;
            }
            // Registers streetName as source 4; a null view model or null field writes a null
            // street text.
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<String> viewModelStreetName = null;
                if (viewModel != null) {
                    viewModelStreetName = viewModel.streetName;
                }
                updateRegistration(4, viewModelStreetName);

                viewModelStreetGet = null;
                if (viewModelStreetName != null) {
                    viewModelStreetGet = viewModelStreetName.get();
                }
            } else {
                viewModelStreetGet = null;
            }
            // Registers isAgent as source 5; the agent layout is VISIBLE only when the value is
            // true.
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelIsAgent = null;
                if (viewModel != null) {
                    viewModelIsAgent = viewModel.isAgent;
                }
                updateRegistration(5, viewModelIsAgent);

                boolean viewModelIsAgentGet = false;
                if (viewModelIsAgent != null) {
                    viewModelIsAgentGet = viewModelIsAgent.get();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsAgentGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                agentLayoutVisibility = viewModelIsAgentGet ? View.VISIBLE : View.GONE;
            } else {
                agentLayoutVisibility = 0;
            }
        } else {
            saveButtonText = null;
            viewModelOnSaveClick = null;
            defaultTagVisibility = 0;
            viewModelStreetGet = null;
            viewModelOnSelectArea = null;
            agentLayoutVisibility = 0;
            viewModelOnDeleteClick = null;
            viewModelOnStreetClick = null;
        }
        // Each write block tests the same mask that produced its values, so views whose inputs did
        // not change keep their current state.
        if ((dirtyFlags & 0x41L) != 0) {
            this.defaultCheckBox.setClickable(defaultClickable);
            CompoundButtonBindingAdapter.setChecked(this.defaultCheckBox, addressIsDefault);
            TextViewBindingAdapter.setText(this.addressEdit, addressBeanAddress);
            TextViewBindingAdapter.setText(this.consigneeEdit, addressBeanLinkMan);
            TextViewBindingAdapter.setText(this.phoneEdit, addressBeanMobile);
            this.agentCheckBox.setClickable(agentClickable);
            CompoundButtonBindingAdapter.setChecked(this.agentCheckBox, addressIsAgent);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.defaultTagText.setVisibility(defaultTagVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Clicking the default tag text calls the view model's onDeleteClick.
            this.defaultTagText.setOnClickListener(viewModelOnDeleteClick);
            this.addressDetailLayout.setOnClickListener(viewModelOnSelectArea);
            this.addressEditLayout.setOnClickListener(viewModelOnStreetClick);
            this.saveButton.setOnClickListener(viewModelOnSaveClick);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.streetText, viewModelStreetGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.agentLayout.setVisibility(agentLayoutVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (48 == variableId) {
                setAddress((AddressDatasBean) variable);
            }
            else if (4 == variableId) {
                setViewModel((AddressEditViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((AddressDatasBean) object, fieldId);
            case 1 :
                return onChangeViewModelIsFromResult((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAddressDatasBean((AddressDatasBean) object, fieldId);
            case 3 :
                return onChangeViewModel((AddressEditViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelStreetName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsAgent((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id meaning all properties, sets the dirty bit. A notification for one
     * specific property returns false and triggers no rebind. The other onChange handlers below
     * follow the same rule with their own bits.
     */
    private boolean onChangeAddress(AddressDatasBean address, int fieldId) {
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
    private boolean onChangeViewModelIsFromResult(ObservableBoolean viewModelIsFromResult, int fieldId) {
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
    private boolean onChangeViewModelAddressDatasBean(AddressDatasBean viewModelAddressDatasBean, int fieldId) {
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
    private boolean onChangeViewModel(AddressEditViewModel viewModel, int fieldId) {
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
    private boolean onChangeViewModelStreetName(ObservableField<String> viewModelStreetName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAgent(ObservableBoolean viewModelIsAgent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public static AddEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from the expected layout, throwing before any view
        // is cast.
        if (!"layout/activity_add_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddEditAddressBinding(bindingComponent, view);
    }
    /**
     * setValue returns this only for a non-null view model. Its result can therefore go straight
     * to setOnClickListener, clearing the listener when there is no view model. The same holds for
     * the three listener classes below.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private AddressEditViewModel viewModel;
        public SaveClickListener setValue(AddressEditViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click and its view to the view model's onSaveClick.
            this.viewModel.onSaveClick(view);
        }
    }
    public static class SelectAreaClickListener implements View.OnClickListener {
        private AddressEditViewModel viewModel;
        public SelectAreaClickListener setValue(AddressEditViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the view model's onSelectArea, which is wired to the region
            // row.
            this.viewModel.onSelectArea(view);
        }
    }
    public static class DeleteClickListener implements View.OnClickListener {
        private AddressEditViewModel viewModel;
        public DeleteClickListener setValue(AddressEditViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the view model's onDeleteClick, which is wired to the default
            // tag text.
            this.viewModel.onDeleteClick(view);
        }
    }
    public static class StreetClickListener implements View.OnClickListener {
        private AddressEditViewModel viewModel;
        public StreetClickListener setValue(AddressEditViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the view model's onStreetClick, which is wired to the street
            // row.
            this.viewModel.onStreetClick(view);
        }
    }
}
