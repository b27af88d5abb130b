/*
 * Binds the agent application screen to an AgentApplyViewModel. The constructor finds the layout's
 * views, and setViewModel and the observable callbacks set bits in mDirtyFlags. executeBindings
 * later reads those bits and refreshes only the texts, visibilities and click handlers that depend
 * on them. Nine observable slots are tracked: the view model itself, its payWay, amount,
 * isAddressRequired, isPrimary, mobile, hasApplyRecord and address fields, and the address bean
 * held inside address. Clicks go through seven small listener classes that are kept across rebinds
 * and each forward to one view model method.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.view.UnderlineTextView;
import com.telvavan.ugou.viewModel.AgentApplyViewModel;

public class AgentApplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the two views that are looked up by resource id rather than by binding tag to their
     * slots in the bindings array: textView3 to 17 and checkbox_name to 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView3, 17);
        sViewsWithIds.put(R.id.checkbox_name, 18);
    }

    /**
     * One bit per input: 0x1 payWay, 0x2 address bean, 0x4 amount, 0x8 isAddressRequired, 0x10
     * view model, 0x20 isPrimary, 0x40 mobile, 0x80 hasApplyRecord, 0x100 address field and 0x200
     * full invalidation. It starts at -1 (every bit set) until the constructor's invalidateAll
     * narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    public final TextView priceText;
    private final RelativeLayout seniorRow;
    private final RelativeLayout mobileRow;
    private final RelativeLayout profileRow;
    private final LinearLayout rootLayout;
    private final Button primaryButton;
    private final Button nextStepButton;
    private final Button submitButton;
    private final TextView statusText;
    private final TextView modifyText;
    private final UnderlineTextView agreementText;
    public final TextView consigneeText;
    public final CheckBox checkboxName;
    private final TextView mobileText;
    public final TextView noticeText;
    private final TextView addressText;
    private final TextView agentTypeText;
    private final TextView countText;
    private final TextView regionText;
    private AgentApplyViewModel viewModel;
    /**
     * These listener instances are created on first need in executeBindings and then kept, so a
     * new view model only re-points their viewModel field.
     */
    private NextStepClickListener nextStepListener;
    private SubmitClickListener submitListener;
    private SeniorClickListener seniorListener;
    private AgreementClickListener agreementListener;
    private PrimaryClickListener primaryListener;
    private ModifyClickListener modifyListener;
    private ProfileClickListener profileListener;

    public AgentApplyBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observable registration slots, 0 through 8, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 9);
        // Collects 19 views, indices 0 to 18, either by their binding tags or through
        // sViewsWithIds; index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds);
        this.consigneeText = (TextView) bindings[11];
        // The binding tag is cleared once the view is found; the two views found by id
        // (checkboxName, noticeText) skip this step.
        this.consigneeText.setTag(null);
        this.priceText = (TextView) bindings[6];
        this.priceText.setTag(null);
        this.checkboxName = (CheckBox) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.mobileRow = (RelativeLayout) bindings[10];
        this.mobileRow.setTag(null);
        this.mobileText = (TextView) bindings[12];
        this.mobileText.setTag(null);
        this.addressText = (TextView) bindings[13];
        this.addressText.setTag(null);
        this.nextStepButton = (Button) bindings[14];
        this.nextStepButton.setTag(null);
        this.agentTypeText = (TextView) bindings[15];
        this.agentTypeText.setTag(null);
        this.submitButton = (Button) bindings[16];
        this.submitButton.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.modifyText = (TextView) bindings[3];
        this.modifyText.setTag(null);
        this.profileRow = (RelativeLayout) bindings[4];
        this.profileRow.setTag(null);
        this.countText = (TextView) bindings[5];
        this.countText.setTag(null);
        this.agreementText = (UnderlineTextView) bindings[7];
        this.agreementText.setTag(null);
        this.seniorRow = (RelativeLayout) bindings[8];
        this.seniorRow.setTag(null);
        this.regionText = (TextView) bindings[9];
        this.regionText.setTag(null);
        this.noticeText = (TextView) bindings[17];
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass computes every value
        // before any view model is set. With a null view model every read falls back to 0, false
        // or null.
        invalidateAll();
    }

    // Binds an already inflated layout after checking its layout tag
    public static AgentApplyBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged exactly with this layout key is accepted; a null or different tag
        // throws before any view lookup.
        if (!"layout/activity_agent_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgentApplyBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x200 alone is enough: every refresh
            // mask in executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 12 is the only one this layout accepts; any other id returns false and
        // leaves the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setViewModel((AgentApplyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(AgentApplyViewModel viewModel) {
        // Registers the view model in slot 4 so its whole-object change notifications reach
        // onChangeViewModel.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every refresh mask, so a new view model recomputes every bound
            // value and every click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and each
        // handler sets its own dirty bit. Returning true asks the base class to schedule a rebind;
        // a slot outside 0 to 8 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCountObservable((ObservableInt) object, fieldId);
            case 1:
                return onChangeAddress((AddressDatasBean) object, fieldId);
            case 2:
                return onChangePriceObservable((ObservableInt) object, fieldId);
            case 3:
                return onChangeSeniorFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((AgentApplyViewModel) object, fieldId);
            case 5:
                return onChangePrimaryFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeEditableFlag((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeAddressField((ObservableField<AddressDatasBean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-object change, sets the bit; a notification for any other property
     * id returns false and causes no rebind. The eight handlers below follow the same pattern with
     * bits 0x2 through 0x100.
     */
    private boolean onChangeCountObservable(ObservableInt CountObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddress(AddressDatasBean Address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePriceObservable(ObservableInt PriceObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeniorFlag(ObservableBoolean SeniorFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(AgentApplyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePrimaryFlag(ObservableBoolean PrimaryFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEditableFlag(ObservableBoolean EditableFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAddressField(ObservableField<AddressDatasBean> AddressField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentApplyViewModel viewModel = this.viewModel;
        NextStepClickListener viewModelNextStepListener = null;
        SubmitClickListener viewModelSubmitListener = null;
        SeniorClickListener viewModelSeniorListener = null;
        AgreementClickListener viewModelAgreementListener = null;
        PrimaryClickListener viewModelPrimaryListener = null;
        ModifyClickListener viewModelModifyListener = null;
        ProfileClickListener viewModelProfileListener = null;
        int countObservableInt = 0;
        String priceText1PriceObservableInt = null;
        int viewModelIsAddressRequiredBooleanViewVISIBLEViewGONE = 0;
        String agentTypeTextResourcesGetStringAgentTypeText = null;
        String statusTextJavaLangString = null;
        int statusTextNullViewVISIBLEViewGONE = 0;
        int statusTextNullViewGONEViewVISIBLE = 0;
        int viewModelHasApplyRecordBooleanViewVISIBLEViewINVISIBLE = 0;
        String consigneeTextResourcesGetStringRIdConsigneeAddressLinkMan = null;
        String mobileAddressMobile = null;
        String addressAreaJavaLangString = null;
        String addressStreet = null;
        String addressAddress = null;
        String addressProvinceCity = null;
        boolean addressAreaNull = false;
        boolean addressStreetNull = false;
        int addressAddressNullViewGONEViewVISIBLE = 0;
        int addressAddressNullViewVISIBLEViewGONE = 0;
        String fullAddressText = null;
        // 0x3ff covers all ten input bits, and each nested block tests its own input bit plus 0x10
        // and 0x200. Example: after only amount changes, dirtyFlags is 0x4, so 0x4 & 0x214 is
        // nonzero and the price is recomputed, while 0x4 & 0x312 is zero and the address views are
        // left alone.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Listeners depend only on the view model, so they are refreshed only on 0x10 or
            // 0x200. When the view model is null, all seven locals stay null and every bound view
            // ends up with no click listener.
            if ((dirtyFlags & 0x210L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onNextStepClick
                    if (nextStepListener == null) {
                        nextStepListener = new NextStepClickListener();
                    }
                    viewModelNextStepListener = nextStepListener.setViewModel(viewModel);
                    // read viewModel.onCancelApplyClick
                    if (submitListener == null) {
                        submitListener = new SubmitClickListener();
                    }
                    viewModelSubmitListener = submitListener.setViewModel(viewModel);
                    // read viewModel.openAddressManagement
                    if (seniorListener == null) {
                        seniorListener = new SeniorClickListener();
                    }
                    viewModelSeniorListener = seniorListener.setViewModel(viewModel);
                    // read viewModel.onCallPhoneClick
                    if (agreementListener == null) {
                        agreementListener = new AgreementClickListener();
                    }
                    viewModelAgreementListener = agreementListener.setViewModel(viewModel);
                    // read viewModel.openAuthentication
                    if (primaryListener == null) {
                        primaryListener = new PrimaryClickListener();
                    }
                    viewModelPrimaryListener = primaryListener.setViewModel(viewModel);
                    // read viewModel.openAgentPrivilege
                    if (modifyListener == null) {
                        modifyListener = new ModifyClickListener();
                    }
                    viewModelModifyListener = modifyListener.setViewModel(viewModel);
                    // read viewModel.openPayAccountChooser
                    if (profileListener == null) {
                        profileListener = new ProfileClickListener();
                    }
                    viewModelProfileListener = profileListener.setViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                ObservableInt payWay = null;
                if (viewModel != null) {
                    // read viewModel.payWay
                    payWay = viewModel.payWay;
                }
                // Registering on every pass moves slot 0 to whichever payWay the current view
                // model holds, so changes to that ObservableInt set bit 0x1.
                updateRegistration(0, payWay);

                if (payWay != null) {
                    // read viewModel.payWay.get()
                    countObservableInt = payWay.get();
                }
            }
            if ((dirtyFlags & 0x214L) != 0) {
                ObservableInt amount = null;
                if (viewModel != null) {
                    // read viewModel.amount
                    amount = viewModel.amount;
                }
                updateRegistration(2, amount);

                int priceObservableInt = 0;
                if (amount != null) {
                    // read viewModel.amount.get()
                    priceObservableInt = amount.get();
                }

                // read (@string/currency_symbol) + (viewModel.amount.get())
                priceText1PriceObservableInt = (priceText.getResources().getString(R.string.currency_symbol)) + (priceObservableInt);
            }
            if ((dirtyFlags & 0x218L) != 0) {
                ObservableBoolean isAddressRequired = null;
                if (viewModel != null) {
                    // read viewModel.isAddressRequired
                    isAddressRequired = viewModel.isAddressRequired;
                }
                updateRegistration(3, isAddressRequired);

                boolean viewModelIsAddressRequiredBoolean = false;
                if (isAddressRequired != null) {
                    // read viewModel.isAddressRequired.get()
                    viewModelIsAddressRequiredBoolean = isAddressRequired.get();
                }
                // Bits ORed in this and the similar branches below only change the local copy;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0x218L) != 0) {
                    if (viewModelIsAddressRequiredBoolean) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                // read viewModel.isAddressRequired.get() ? View.VISIBLE : View.GONE
                viewModelIsAddressRequiredBooleanViewVISIBLEViewGONE = ((viewModelIsAddressRequiredBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x230L) != 0) {
                ObservableBoolean primaryFlag = null;
                if (viewModel != null) {
                    // read viewModel.isPrimary
                    primaryFlag = viewModel.isPrimary;
                }
                updateRegistration(5, primaryFlag);

                boolean viewModelPrimaryFlagBoolean = false;
                if (primaryFlag != null) {
                    // read viewModel.isPrimary.get()
                    viewModelPrimaryFlagBoolean = primaryFlag.get();
                }
                if ((dirtyFlags & 0x230L) != 0) {
                    if (viewModelPrimaryFlagBoolean) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }

                // read viewModel.isPrimary.get() ? @string/primary_agent_txt : @string/senior_agent_txt
                agentTypeTextResourcesGetStringAgentTypeText = ((viewModelPrimaryFlagBoolean) ? (agentTypeText.getResources().getString(R.string.primary_agent_txt)) : (agentTypeText.getResources().getString(R.string.senior_agent_txt)));
            }
            if ((dirtyFlags & 0x250L) != 0) {
                ObservableField<String> mobile = null;
                if (viewModel != null) {
                    // read viewModel.mobile
                    mobile = viewModel.mobile;
                }
                updateRegistration(6, mobile);

                if (mobile != null) {
                    // read viewModel.mobile.get()
                    statusTextJavaLangString = mobile.get();
                }

                // read (viewModel.mobile.get()) == null
                boolean statusTextNull = (statusTextJavaLangString) == (null);
                if ((dirtyFlags & 0x250L) != 0) {
                    if (statusTextNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read (viewModel.mobile.get()) == null ? View.VISIBLE : View.GONE
                statusTextNullViewVISIBLEViewGONE = ((statusTextNull) ? (View.VISIBLE) : (View.GONE));
                // read (viewModel.mobile.get()) == null ? View.GONE : View.VISIBLE
                statusTextNullViewGONEViewVISIBLE = ((statusTextNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableBoolean hasApplyRecord = null;
                if (viewModel != null) {
                    // read viewModel.hasApplyRecord
                    hasApplyRecord = viewModel.hasApplyRecord;
                }
                updateRegistration(7, hasApplyRecord);

                boolean viewModelHasApplyRecordBoolean = false;
                if (hasApplyRecord != null) {
                    // read viewModel.hasApplyRecord.get()
                    viewModelHasApplyRecordBoolean = hasApplyRecord.get();
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    if (viewModelHasApplyRecordBoolean) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read viewModel.hasApplyRecord.get() ? View.VISIBLE : View.INVISIBLE
                viewModelHasApplyRecordBooleanViewVISIBLEViewINVISIBLE = ((viewModelHasApplyRecordBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x312L) != 0) {
                ObservableField<AddressDatasBean> addressField = null;
                if (viewModel != null) {
                    // read viewModel.address
                    addressField = viewModel.address;
                }
                // Slot 8 follows the ObservableField itself, and slot 1 below follows the bean it
                // currently holds. Either the field getting a new bean or the bean reporting its
                // own change sets a bit covered by 0x312.
                updateRegistration(8, addressField);

                AddressDatasBean addressField2Address = null;
                if (addressField != null) {
                    // read viewModel.address.get()
                    addressField2Address = addressField.get();
                }
                // Slot 1 is re-pointed on each pass and is given null when the field holds no
                // bean.
                updateRegistration(1, addressField2Address);

                // From the bean this block derives the consignee label plus link man, the mobile
                // number, the row visibilities and the pieces of the address line. With no bean
                // every string stays null, and Java concatenation turns a null link man into the
                // text "null" after the label.
                String addressLinkMan = null;
                String addressProvince = null;
                String addressCity = null;
                if (addressField2Address != null) {
                    addressAreaJavaLangString = addressField2Address.getArea();
                    addressStreet = addressField2Address.getStreet();
                    addressAddress = addressField2Address.getAddress();
                    addressLinkMan = addressField2Address.getLinkMan();
                    addressProvince = addressField2Address.getProvince();
                    addressCity = addressField2Address.getCity();
                    mobileAddressMobile = addressField2Address.getMobile();
                }

                // read (Address) == null
                boolean addressAddressNull = (addressField2Address) == (null);
                // A missing bean later makes mobileRow GONE and regionText VISIBLE, and a present
                // bean makes it the other way round.
                if ((dirtyFlags & 0x312L) != 0) {
                    if (addressAddressNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000000L;
                    }
                }

                // read (Address.Area) == null
                addressAreaNull = (addressAreaJavaLangString) == (null);
                // read (Address.Street) == null
                addressStreetNull = (addressStreet) == (null);
                // read (@string/consignee) + (Address.LinkMan)
                consigneeTextResourcesGetStringRIdConsigneeAddressLinkMan = (consigneeText.getResources().getString(R.string.consignee)) + (addressLinkMan);
                // read (@string/goods_address) + (Address.Province)
                String addressText1ResourcesGetStringRIdGoodsAddress = (addressText.getResources().getString(R.string.goods_address)) + (addressProvince);
                // read (Address) == null ? View.VISIBLE : View.GONE
                addressAddressNullViewVISIBLEViewGONE = ((addressAddressNull) ? (View.VISIBLE) : (View.GONE));
                // read (Address) == null ? View.GONE : View.VISIBLE
                addressAddressNullViewGONEViewVISIBLE = ((addressAddressNull) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x312L) != 0) {
                    if (addressAreaNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x312L) != 0) {
                    if (addressStreetNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Produces the goods_address label plus province plus city; a null province or
                // city concatenates as "null".
                addressProvinceCity = addressText1ResourcesGetStringRIdGoodsAddress + addressCity;
            }
        }

        // Builds the address line as the prefix, then the area or null_str, then the street or
        // null_str, then the address. Example: province "P", city "C", area null, street "S",
        // address "12" gives the label, "PC", the null_str text, "S" and "12" with no separators.
        // 0x312 lies inside 0x3ff, so the null checks above have already run whenever this test is
        // true.
        if ((dirtyFlags & 0x312L) != 0) {
            // read (Address.Street) == null ? @string/null_str : Address.Street
            String addressStreetJavaLangString = ((addressStreetNull) ? (addressText.getResources().getString(R.string.null_str)) : (addressStreet));
            // read (Address.Area) == null ? @string/null_str : Address.Area
            String addressAreaAddressStreetJavaLangString = addressProvinceCity + ((addressAreaNull) ? (addressText.getResources().getString(R.string.null_str)) : (addressAreaJavaLangString));
            // The address part gets no substitute string, so a null address is appended as "null".
            fullAddressText = addressAreaAddressStreetJavaLangString + addressStreetJavaLangString + addressAddress;
        }

        // All five address views share one mask, so any change to the field, the bean or the view
        // model refreshes them together.
        if ((dirtyFlags & 0x312L) != 0) {
            TextViewBindingAdapter.setText(this.consigneeText, consigneeTextResourcesGetStringRIdConsigneeAddressLinkMan);
            this.mobileRow.setVisibility(addressAddressNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mobileText, mobileAddressMobile);
            TextViewBindingAdapter.setText(this.addressText, fullAddressText);
            this.regionText.setVisibility(addressAddressNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceText1PriceObservableInt);
        }
        // Wires primaryButton to openAuthentication, nextStepButton to onNextStepClick, modifyText
        // to openAgentPrivilege, profileRow to openPayAccountChooser and seniorRow to
        // openAddressManagement, along with the two documented listeners.
        if ((dirtyFlags & 0x210L) != 0) {
            this.primaryButton.setOnClickListener(viewModelPrimaryListener);
            this.nextStepButton.setOnClickListener(viewModelNextStepListener);
            this.submitButton.setOnClickListener(viewModelSubmitListener);
            this.modifyText.setOnClickListener(viewModelModifyListener);
            this.profileRow.setOnClickListener(viewModelProfileListener);
            this.agreementText.setOnClickListener(viewModelAgreementListener);
            this.seniorRow.setOnClickListener(viewModelSeniorListener);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            this.primaryButton.setVisibility(statusTextNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.statusText, statusTextJavaLangString);
            this.statusText.setVisibility(statusTextNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            TextViewBindingAdapter.setText(this.agentTypeText, agentTypeTextResourcesGetStringAgentTypeText);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.submitButton.setVisibility(viewModelHasApplyRecordBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // The static bindTopUpWay receives countText and the raw payWay int (0 when absent);
            // how that value appears in countText is decided by that method.
            AgentApplyViewModel.bindTopUpWay(this.countText, countObservableInt);
        }
        if ((dirtyFlags & 0x218L) != 0) {
            this.seniorRow.setVisibility(viewModelIsAddressRequiredBooleanViewVISIBLEViewGONE);
        }
    }

    /**
     * Forwards profileRow clicks to openPayAccountChooser.
     */
    public static class ProfileClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        /**
         * Returning null for a null view model lets executeBindings pass the result straight to
         * setOnClickListener, which clears the handler. Every listener class here follows the same
         * rule.
         */
        public ProfileClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openPayAccountChooser(arg0);
        }
    }

    /**
     * Forwards modifyText clicks to openAgentPrivilege.
     */
    public static class ModifyClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public ModifyClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openAgentPrivilege(arg0);
        }
    }

    /**
     * Forwards primaryButton clicks to openAuthentication.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public PrimaryClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openAuthentication(arg0);
        }
    }

    /**
     * Forwards agreementText clicks to onCallPhoneClick.
     */
    public static class AgreementClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public AgreementClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCallPhoneClick(arg0);
        }
    }

    /**
     * Forwards seniorRow clicks to openAddressManagement.
     */
    public static class SeniorClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public SeniorClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.openAddressManagement(arg0);
        }
    }

    /**
     * Forwards submitButton clicks to onCancelApplyClick.
     */
    public static class SubmitClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public SubmitClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onCancelApplyClick(arg0);
        }
    }

    /**
     * Forwards nextStepButton clicks to onNextStepClick.
     */
    public static class NextStepClickListener implements View.OnClickListener {
        private AgentApplyViewModel viewModel;

        public NextStepClickListener setViewModel(AgentApplyViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onNextStepClick(arg0);
        }
    }
}
