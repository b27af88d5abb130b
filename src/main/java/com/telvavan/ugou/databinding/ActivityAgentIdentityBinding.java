/*
 * Binds the agent application screen's views to an AgentViewModel and keeps them in step with its
 * observable values. The constructor pulls 32 views out of the inflated layout, and setViewModel
 * registers the model and asks for a rebind. Each observable the screen reads (counts, titles, the
 * agent info object and the objects nested in it) is registered under one of 14 local slots.
 * onFieldChange routes a change from a slot to a handler that ORs a bit into mDirtyFlags.
 * executeBindings then takes those bits under a lock, recomputes only the dirty groups of texts,
 * visibilities and click listeners, and writes them to the views.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.ApplyAgentInfoData;
import com.telvavan.ugou.model.BigApplyAgentInfo;
import com.telvavan.ugou.model.LittleAgentInfo;
import com.telvavan.ugou.model.LittleApplyAgentInfo;
import com.telvavan.ugou.ui.view.UnderlineTextView;
import com.telvavan.ugou.viewModel.AgentViewModel;

/**
 * Besides the views, the binding holds two 64-bit dirty masks and six cached click listeners. Bits
 * below 0x40000 each stand for one changed source, and 0x40000 means refresh everything. Every
 * group mask tested in executeBindings contains both 0x40000 and the view model bit 0x10, so
 * invalidating or replacing the view model refreshes every group.
 */
public class ActivityAgentIdentityBinding extends ViewDataBinding {
    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no bound value to their slot in the bindings array, so
     * mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 30 and 31 are the last two of the 32 that mapBindings fills; only these two views
        // are found through this id table.
        sViewsWithIds.put(R.id.daili, 30);
        sViewsWithIds.put(R.id.agent_identity_address, 31);
    }

    /**
     * Public view fields can be reached by the owning screen. agentIdentityAddress and daiLiLayout
     * get no bound values here and are only looked up.
     */
    public final TextView agentIdentityAddress;
    private final RelativeLayout addressLayout;
    private final TextView addressText;
    private final LinearLayout addressInfoLayout;
    public final UnderlineTextView agentLinkText;
    public final ImageView agentImage;
    public final Button confirmButton;
    private final TextView descriptionText;
    private final LinearLayout deliveryLayout;
    private final TextView deliveryTextA;
    private final TextView deliveryTextB;
    public final RelativeLayout daiLiLayout;
    private final RelativeLayout contractLayout;
    private final UnderlineTextView underlineTextD;
    private final TextView nameText;
    private final LinearLayout statusLayout;
    private final UnderlineTextView underlineTextB;
    private final UnderlineTextView underlineTextC;
    private final TextView shipmentTextA;
    private final TextView shipmentTextB;
    private final LinearLayout shipmentLayoutA;
    private final Button submitButton;
    public final TextView linkManText;
    public final TextView mobileText;
    private final TextView payMethodTextA;
    private final TextView payTextA;
    private final RelativeLayout rootLayout;
    private final UnderlineTextView underlineTextE;
    public final WebView webView;
    private final TextView voucherTextA;
    private final TextView voucherTextC;
    private final LinearLayout ownerLayout;
    /**
     * Each listener is created the first time executeBindings needs it and afterwards only
     * retargeted with setValue, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 clickListenerBS;
    private OnClickListenerImpl clickListenerBT;
    private OnClickListenerImpl2 clickListenerBU;
    private OnClickListenerImpl3 clickListenerBV;
    private OnClickListenerImpl4 clickListenerBW;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x40000.
     */
    private long mDirtyFlags = -1;
    private OnClickListenerImpl5 clickListenerBR;
    /**
     * The model last passed to setViewModel; executeBindings reads it once into a local at the
     * start of each pass.
     */
    private AgentViewModel viewModel;
    /**
     * Second dirty mask for bits that do not fit in mDirtyFlags. executeBindings takes and zeroes
     * it along with the first mask, and hasPendingBindings checks both.
     */
    private long mDirtyFlags1 = -1;

    /**
     * The 14 passed to the base class is the number of observable slots; onFieldChange handles
     * slots 0 to 13.
     */
    public ActivityAgentIdentityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 14);
        // mapBindings walks the view tree under root and fills a 32-entry array, placing tagged
        // views by their tag index and the views in sViewsWithIds by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.agentIdentityAddress = (TextView) bindings[31];
        this.addressLayout = (RelativeLayout) bindings[16];
        // Each bound view's lookup tag is cleared once it is found, leaving the view's tag free.
        // The two views found by id keep their tags.
        this.addressLayout.setTag(null);
        this.addressText = (TextView) bindings[28];
        this.addressText.setTag(null);
        this.addressInfoLayout = (LinearLayout) bindings[25];
        this.addressInfoLayout.setTag(null);
        this.agentLinkText = (UnderlineTextView) bindings[1];
        this.agentLinkText.setTag(null);
        this.agentImage = (ImageView) bindings[29];
        this.agentImage.setTag(null);
        this.confirmButton = (Button) bindings[22];
        this.confirmButton.setTag(null);
        this.descriptionText = (TextView) bindings[21];
        this.descriptionText.setTag(null);
        this.deliveryLayout = (LinearLayout) bindings[5];
        this.deliveryLayout.setTag(null);
        this.deliveryTextA = (TextView) bindings[6];
        this.deliveryTextA.setTag(null);
        this.deliveryTextB = (TextView) bindings[7];
        this.deliveryTextB.setTag(null);
        // Found by id through sViewsWithIds, so there is no tag to clear and no bound value is
        // ever written to it.
        this.daiLiLayout = (RelativeLayout) bindings[30];
        this.nameText = (TextView) bindings[17];
        this.nameText.setTag(null);
        this.shipmentTextA = (TextView) bindings[13];
        this.shipmentTextA.setTag(null);
        this.shipmentTextB = (TextView) bindings[14];
        this.shipmentTextB.setTag(null);
        this.shipmentLayoutA = (LinearLayout) bindings[12];
        this.shipmentLayoutA.setTag(null);
        this.linkManText = (TextView) bindings[26];
        this.linkManText.setTag(null);
        this.mobileText = (TextView) bindings[27];
        this.mobileText.setTag(null);
        this.payMethodTextA = (TextView) bindings[11];
        this.payMethodTextA.setTag(null);
        this.payTextA = (TextView) bindings[4];
        this.payTextA.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[24];
        this.webView.setTag(null);
        this.voucherTextA = (TextView) bindings[10];
        this.voucherTextA.setTag(null);
        this.voucherTextC = (TextView) bindings[3];
        this.voucherTextC.setTag(null);
        this.contractLayout = (RelativeLayout) bindings[20];
        this.contractLayout.setTag(null);
        this.underlineTextB = (UnderlineTextView) bindings[15];
        this.underlineTextB.setTag(null);
        this.underlineTextC = (UnderlineTextView) bindings[19];
        this.underlineTextC.setTag(null);
        this.underlineTextD = (UnderlineTextView) bindings[23];
        this.underlineTextD.setTag(null);
        this.underlineTextE = (UnderlineTextView) bindings[8];
        this.underlineTextE.setTag(null);
        this.statusLayout = (LinearLayout) bindings[2];
        this.statusLayout.setTag(null);
        this.submitButton = (Button) bindings[18];
        this.submitButton.setTag(null);
        this.ownerLayout = (LinearLayout) bindings[9];
        this.ownerLayout.setTag(null);
        // Stores this binding on the root view so that later lookups on the root return the same
        // binding object.
        setRootTag(root);
        // Marks every group dirty and schedules the first executeBindings, so the views get their
        // initial values before any model is set.
        invalidateAll();
    }

    /**
     * Only accepts a root whose tag marks it as inflated from this layout. A view from any other
     * layout, or one with no tag, fails the check.
     */
    public static ActivityAgentIdentityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_agent_identity_0".equals(view.getTag())) {
            // Fails straight away instead of casting views from a layout whose slot indexes would
            // not match.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgentIdentityBinding(bindingComponent, view);
    }

    /**
     * Handles changes on the agent info data object in slot 5. Property id 0, which data binding
     * sends when every property changed, raises 0x20, a bit that every group built from the agent
     * info contains. The other ids raise narrower bits. 7 raises 0x80, which refreshes only the
     * address text group. 20 raises 0x40, the big apply info groups. 82 raises 0x8, which
     * refreshes the little apply info groups and the address layout group. Returning true tells
     * the base class to schedule a rebind, and false drops the change.
     */
    private boolean onChangeApplyAgentInfoData(ApplyAgentInfoData ApplyAgentInfoData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 82: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds the big apply info. A whole-object change raises 0x40, which refreshes both big
     * groups. Id 126 raises 0x10000, which is in the status and contract mask 0x50270 but not the
     * shipment mask. Id 110 raises 0x20000, which is in the shipment mask 0x60270 only.
     */
    private boolean onChangeBigApplyAgentInfo(BigApplyAgentInfo BigApplyAgentInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 126: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 holds the little agent info. Its only bit, 0x800, appears in just one group mask,
     * 0x44a38, so its changes touch only the address layout's visibility.
     */
    private boolean onChangeLittleAgentInfo(LittleAgentInfo LittleAgentInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the little apply info and mirrors the big handler. Id 0 raises 0x8, which
     * refreshes every little group and the address layout group. Id 126 raises 0x4000, which
     * refreshes only the status group 0x44238. Id 110 raises 0x8000, which refreshes only the
     * delivery group 0x48238.
     */
    private boolean onChangeLittleApplyAgentInfo(LittleApplyAgentInfo LittleApplyAgentInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 110: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 126: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the view model. 0x10 is part of every group mask, so any change the model
     * announces recomputes the whole screen.
     */
    private boolean onChangeViewModel(AgentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is given viewModel.littleConversionVoucher in executeBindings. Its bit 0x1 refreshes
     * only voucherTextC.
     */
    private boolean onChangeObservableIntOne(android.databinding.ObservableInt ObservableIntOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds viewModel.bigConversionVoucher. Bit 0x2 refreshes only voucherTextA.
     */
    private boolean onChangeObservableIntTwo(android.databinding.ObservableInt ObservableIntTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the address data. Bit 0x80 belongs only to the address mask 0x402b0, which
     * drives the contact name, mobile, address text and addressInfoLayout.
     */
    private boolean onChangeAddressData(AddressDatasBean AddressData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds viewModel.littleConversionPayment. Bit 0x400 refreshes only payTextA.
     */
    private boolean onChangeObservableIntThree(android.databinding.ObservableInt ObservableIntThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 holds viewModel.bigConversionPayment. Bit 0x1000 refreshes only payMethodTextA.
     */
    private boolean onChangeObservableIntFour(android.databinding.ObservableInt ObservableIntFour, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds viewModel.addressCanChange. Bit 0x4 refreshes only agentImage's visibility.
     */
    private boolean onChangeObservableBoolean(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds viewModel.littleAgentTitle. Bit 0x100 refreshes only nameText.
     */
    private boolean onChangeObservableStringA(android.databinding.ObservableField<String> ObservableStringA, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds the ObservableField that wraps the agent info data. Id 0, meaning the wrapper
     * now holds another object, raises 0x200, which is in every agent info group. The ids 7, 20
     * and 82 raise the same bits as the data object's own handler does for those ids.
     */
    private boolean onChangeApplyAgentInfoField(android.databinding.ObservableField<ApplyAgentInfoData> ApplyAgentInfoField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 82: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 holds viewModel.bigAgentTitle. Bit 0x2000 refreshes only descriptionText.
     */
    private boolean onChangeObservableStringB(android.databinding.ObservableField<String> ObservableStringB, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registering the model first moves slot 4 off any earlier model, so only the current one
     * triggers rebinds. With null, the slot is dropped and the next pass falls back to defaults:
     * null texts, visible views and no click listeners.
     */
    public void setViewModel(AgentViewModel viewModel) {
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 13 is the same variable id that setVariable accepts, so binding-level property
        // observers hear about the new model.
        notifyPropertyChanged(13);
        // Only schedules executeBindings; the views change when that pass runs, not during this
        // call.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration, so each cast depends on that
     * slot always holding the type registered for it in executeBindings. Any slot above 13 is
     * ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservableIntOne((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeObservableIntTwo((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeObservableBoolean((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLittleApplyAgentInfo((LittleApplyAgentInfo) object, fieldId);
            case 4:
                return onChangeViewModel((AgentViewModel) object, fieldId);
            case 5:
                return onChangeApplyAgentInfoData((ApplyAgentInfoData) object, fieldId);
            case 6:
                return onChangeBigApplyAgentInfo((BigApplyAgentInfo) object, fieldId);
            case 7:
                return onChangeAddressData((AddressDatasBean) object, fieldId);
            case 8:
                return onChangeObservableStringA((android.databinding.ObservableField<String>) object, fieldId);
            case 9:
                return onChangeApplyAgentInfoField((android.databinding.ObservableField<ApplyAgentInfoData>) object, fieldId);
            case 10:
                return onChangeObservableIntThree((android.databinding.ObservableInt) object, fieldId);
            case 11:
                return onChangeLittleAgentInfo((LittleAgentInfo) object, fieldId);
            case 12:
                return onChangeObservableIntFour((android.databinding.ObservableInt) object, fieldId);
            case 13:
                return onChangeObservableStringB((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The masks are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        // Computed values start as 0 (View.VISIBLE), null or false. A value whose group is not
        // dirty keeps its default but is never written, because every write further down is
        // guarded by the same mask that guards its computation.
        int voucherTextCVisibility = 0;
        int submitButtonVisibility = 0;
        boolean littleApplyAgentInfoNull = false;
        String deliveryTextBString = null;
        boolean bigApplyAgentInfoNull = false;
        String shipmentTextAString = null;
        String nameTextString = null;
        int agentImageVisibility = 0;
        int addressInfoLayoutVisibility = 0;
        LittleApplyAgentInfo littleApplyAgentInfo = null;
        boolean areaNull = false;
        int statusLayoutVisibility = 0;
        String deliveryTextAString = null;
        String voucherTextAString = null;
        String shipmentTextBString = null;
        boolean streetNull = false;
        String street = null;
        AgentViewModel viewModel = this.viewModel;
        boolean bigStatusOne = false;
        int voucherTextAVisibility = 0;
        String voucherTextCString = null;
        boolean littleAgentInfoNull = false;
        int underlineTextDVisibility = 0;
        int bigPickGoodsNum = 0;
        int littleStatus = 0;
        int confirmButtonVisibility = 0;
        boolean littleStatusOne = false;
        String mobile = null;
        int littlePickGoodsNum = 0;
        String provinceCity = null;
        int underlineTextCVisibility = 0;
        String address = null;
        String linkMan = null;
        String area = null;
        int ownerLayoutVisibility = 0;
        int payMethodTextAVisibility = 0;
        OnClickListenerImpl3 openCheckPrivilegeDetailListener = null;
        OnClickListenerImpl1 applyPersonalAgentListener = null;
        OnClickListenerImpl applyBigAgentListener = null;
        String descriptionTextString = null;
        OnClickListenerImpl4 selectAddressListener = null;
        OnClickListenerImpl5 openAgentPrivilegeListener = null;
        String payTextAString = null;
        OnClickListenerImpl2 openCheckPrivilegePageListener = null;
        int payTextAVisibility = 0;
        String payMethodTextAString = null;
        ObservableField<ApplyAgentInfoData> agentInfoDataField = null;
        ApplyAgentInfoData agentInfoData = null;

        // 0x7ffff covers bits 0 to 18, every source bit plus the full refresh bit. When none of
        // these are set, the whole compute phase is skipped.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Listeners are only built when the model is non-null. Otherwise they stay null, and
            // the apply phase passes null to setOnClickListener, which clears any old listeners.
            if (((dirtyFlags & 0x40010L) != 0) && (viewModel != null)) {

                // The ternary creates the cached listener only once. setValue hands back that same
                // instance while the model is non-null.
                applyBigAgentListener = (((clickListenerBT == null) ? (clickListenerBT = new OnClickListenerImpl()) : clickListenerBT).setValue(viewModel));
                applyPersonalAgentListener = (((clickListenerBS == null) ? (clickListenerBS = new OnClickListenerImpl1()) : clickListenerBS).setValue(viewModel));
                openCheckPrivilegeDetailListener = (((clickListenerBV == null) ? (clickListenerBV = new OnClickListenerImpl3()) : clickListenerBV).setValue(viewModel));
                openCheckPrivilegePageListener = (((clickListenerBU == null) ? (clickListenerBU = new OnClickListenerImpl2()) : clickListenerBU).setValue(viewModel));
                selectAddressListener = (((clickListenerBW == null) ? (clickListenerBW = new OnClickListenerImpl4()) : clickListenerBW).setValue(viewModel));
                openAgentPrivilegeListener = (((clickListenerBR == null) ? (clickListenerBR = new OnClickListenerImpl5()) : clickListenerBR).setValue(viewModel));
            }
            // Re-registering slot 0 on each pass moves the observer onto the current model's field
            // when the model is swapped. A missing field counts as 0.
            if ((dirtyFlags & 0x40011L) != 0) {

                ObservableInt littleConversionVoucher = null;
                if (viewModel != null) {
                    littleConversionVoucher = viewModel.littleConversionVoucher;
                }
                updateRegistration(0, littleConversionVoucher);

                int littleConversionVoucherValue = 0;
                if (littleConversionVoucher != null) {
                    littleConversionVoucherValue = littleConversionVoucher.get();
                }
                boolean littleConversionVoucherZero = littleConversionVoucherValue == 0;
                // The resource string and the count are joined with plain concatenation, so a
                // count of 5 gives the label text followed by "5".
                voucherTextCString = voucherTextC.getResources().getString(R.string.conversion_voucher) + littleConversionVoucherValue;
                // This records which side of the zero test was taken in the local mask. The same
                // pattern follows each condition below, and some of these bits are tested later to
                // decide whether follow-up values are needed.
                if ((dirtyFlags & 0x40011L) != 0) {
                    if (littleConversionVoucherZero) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE. A count of 0 removes the text, and any
                // other value, negatives included, shows it.
                voucherTextCVisibility = ((littleConversionVoucherZero) ? (8) : (0));
            }
            if ((dirtyFlags & 0x40012L) != 0) {

                ObservableInt bigConversionVoucher = null;
                if (viewModel != null) {
                    bigConversionVoucher = viewModel.bigConversionVoucher;
                }
                updateRegistration(1, bigConversionVoucher);

                int bigConversionVoucherValue = 0;
                if (bigConversionVoucher != null) {
                    bigConversionVoucherValue = bigConversionVoucher.get();
                }
                boolean bigConversionVoucherZero = bigConversionVoucherValue == 0;
                voucherTextAString = voucherTextA.getResources().getString(R.string.conversion_voucher) + bigConversionVoucherValue;
                if ((dirtyFlags & 0x40012L) != 0) {
                    if (bigConversionVoucherZero) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }

                voucherTextAVisibility = ((bigConversionVoucherZero) ? (8) : (0));
            }
            // A true addressCanChange shows agentImage. False, or a missing field, hides it.
            if ((dirtyFlags & 0x40014L) != 0) {

                ObservableBoolean addressCanChange = null;
                if (viewModel != null) {
                    addressCanChange = viewModel.addressCanChange;
                }
                updateRegistration(2, addressCanChange);

                boolean addressCanChangeValue = false;
                if (addressCanChange != null) {
                    addressCanChangeValue = addressCanChange.get();
                }
                if ((dirtyFlags & 0x40014L) != 0) {
                    if (addressCanChangeValue) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }

                agentImageVisibility = ((addressCanChangeValue) ? (0) : (8));
            }
            // The little agent title goes straight into nameText, or null when the model or field
            // is missing.
            if ((dirtyFlags & 0x40110L) != 0) {

                ObservableField<String> littleAgentTitle = null;
                if (viewModel != null) {
                    littleAgentTitle = viewModel.littleAgentTitle;
                }
                updateRegistration(8, littleAgentTitle);

                if (littleAgentTitle != null) {
                    nameTextString = littleAgentTitle.get();
                }
            }
            // 0x7caf8 is the union of the four agent info group masks tested inside this block:
            // little (0x4c238), big (0x70270), address (0x402b0) and address layout (0x44a38).
            if ((dirtyFlags & 0x7caf8L) != 0) {

                if (viewModel != null) {
                    agentInfoDataField = viewModel.agentInfoData;
                }
                // Two registrations are needed. Slot 9 watches the wrapper for a new object, and
                // slot 5 watches the current object's own property changes.
                updateRegistration(9, agentInfoDataField);

                if (agentInfoDataField != null) {
                    agentInfoData = agentInfoDataField.get();
                }
                updateRegistration(5, agentInfoData);

                // 0x4c238 joins the delivery mask 0x48238 and the status mask 0x44238, so the
                // little apply info is fetched and registered once for both.
                if ((dirtyFlags & 0x4c238L) != 0) {

                    if (agentInfoData != null) {
                        littleApplyAgentInfo = agentInfoData.getLittleApplyAgentInfo();
                    }
                    updateRegistration(3, littleApplyAgentInfo);

                    if ((dirtyFlags & 0x48238L) != 0) {

                        // Whether the little apply info is missing matters later: deliveryLayout
                        // is then shown instead of being judged by the pick count.
                        littleApplyAgentInfoNull = littleApplyAgentInfo == null;
                        if ((dirtyFlags & 0x48238L) != 0) {
                            if (littleApplyAgentInfoNull) {
                                dirtyFlags |= 0x100000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x200000000000000L) != 0) {
                            if (littleApplyAgentInfoNull) {
                                dirtyFlags |= 0x100000000000000L;
                            } else {
                                dirtyFlags |= 0x80000000000000L;
                            }
                        }

                        if (littleApplyAgentInfo != null) {
                            // The pick count stays 0 when the info is missing.
                            littlePickGoodsNum = littleApplyAgentInfo.getPick_goods_num();
                        }

                        boolean littlePickGoodsNumOne = littlePickGoodsNum == 1;
                        if ((dirtyFlags & 0x48238L) != 0) {
                            if (littlePickGoodsNumOne) {
                                dirtyFlags |= 0x40000000L | 0x10000000000L;
                            } else {
                                dirtyFlags |= 0x20000000L | 0x8000000000L;
                            }
                        }

                        // A pick count of exactly 1 selects the one-time shipment texts for both
                        // delivery views. Any other count, for example 0 or 2, selects the monthly
                        // texts.
                        deliveryTextBString = ((littlePickGoodsNumOne) ? (deliveryTextB.getResources().getString(R.string.one_time_shipment_txt)) : (deliveryTextB.getResources().getString(R.string.monthly_shipment_txt)));

                        deliveryTextAString = ((littlePickGoodsNumOne) ? (deliveryTextA.getResources().getString(R.string.a_one_off_delivery)) : (deliveryTextA.getResources().getString(R.string.monthly_shipment)));
                    }
                    if ((dirtyFlags & 0x44238L) != 0) {

                        if (littleApplyAgentInfo != null) {
                            littleStatus = littleApplyAgentInfo.getStatus();
                        }

                        // Status 3 shows statusLayout. Status 1 hides submitButton and shows
                        // underlineTextC. For example, status 2 leaves statusLayout gone,
                        // submitButton visible and underlineTextC gone.
                        boolean littleStatusThree = littleStatus == 3;
                        littleStatusOne = littleStatus == 1;
                        if ((dirtyFlags & 0x44238L) != 0) {
                            if (littleStatusThree) {
                                dirtyFlags |= 0x4000000000L;
                            } else {
                                dirtyFlags |= 0x2000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x44238L) != 0) {
                            if (littleStatusOne) {
                                dirtyFlags |= 0x4000000L | 0x4000000000000000L;
                            } else {
                                dirtyFlags |= 0x2000000L | 0x2000000000000000L;
                            }
                        }

                        statusLayoutVisibility = ((littleStatusThree) ? (0) : (8));

                        submitButtonVisibility = ((littleStatusOne) ? (8) : (0));

                        underlineTextCVisibility = ((littleStatusOne) ? (0) : (8));
                    }
                }
                // 0x70270 joins the big status mask 0x50270 and the big shipment mask 0x60270, so
                // the big apply info is fetched and registered once for both.
                if ((dirtyFlags & 0x70270L) != 0) {

                    BigApplyAgentInfo bigApplyAgentInfo = null;
                    if (agentInfoData != null) {
                        bigApplyAgentInfo = agentInfoData.getBigApplyAgentInfo();
                    }
                    updateRegistration(6, bigApplyAgentInfo);

                    // A missing big apply info later forces both contractLayout and
                    // shipmentLayoutA to be shown.
                    bigApplyAgentInfoNull = bigApplyAgentInfo == null;
                    if ((dirtyFlags & 0x50270L) != 0) {
                        if (bigApplyAgentInfoNull) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    if ((dirtyFlags & 0x60270L) != 0) {
                        if (bigApplyAgentInfoNull) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x50270L) != 0) {

                        int bigStatus = 0;
                        if (bigApplyAgentInfo != null) {
                            bigStatus = bigApplyAgentInfo.getStatus();
                        }

                        // Status 1 shows underlineTextD and hides confirmButton; status 3 shows
                        // ownerLayout. For example, status 3 gives underlineTextD gone,
                        // confirmButton visible and ownerLayout visible.
                        bigStatusOne = bigStatus == 1;
                        boolean bigStatusThree = bigStatus == 3;
                        if ((dirtyFlags & 0x50270L) != 0) {
                            if (bigStatusOne) {
                                dirtyFlags |= 0x1000000000000L | 0x4000000000000L;
                            } else {
                                dirtyFlags |= 0x800000000000L | 0x2000000000000L;
                            }
                        }
                        if ((dirtyFlags & 0x50270L) != 0) {
                            if (bigStatusThree) {
                                dirtyFlags1 |= 0x4L;
                            } else {
                                dirtyFlags1 |= 0x2L;
                            }
                        }

                        underlineTextDVisibility = ((bigStatusOne) ? (0) : (8));

                        confirmButtonVisibility = ((bigStatusOne) ? (8) : (0));

                        ownerLayoutVisibility = ((bigStatusThree) ? (0) : (8));
                    }
                    if ((dirtyFlags & 0x60270L) != 0) {

                        if (bigApplyAgentInfo != null) {
                            bigPickGoodsNum = bigApplyAgentInfo.getPick_goods_num();
                        }

                        // As on the little side, exactly 1 selects the one-time texts and every
                        // other count selects the monthly ones.
                        boolean bigPickGoodsNumOne = bigPickGoodsNum == 1;
                        if ((dirtyFlags & 0x60270L) != 0) {
                            if (bigPickGoodsNumOne) {
                                dirtyFlags |= 0x100000000L | 0x40000000000L;
                            } else {
                                dirtyFlags |= 0x80000000L | 0x20000000000L;
                            }
                        }

                        shipmentTextAString = ((bigPickGoodsNumOne) ? (shipmentTextA.getResources().getString(R.string.a_one_off_delivery)) : (shipmentTextA.getResources().getString(R.string.monthly_shipment)));

                        shipmentTextBString = ((bigPickGoodsNumOne) ? (shipmentTextB.getResources().getString(R.string.one_time_shipment_txt)) : (shipmentTextB.getResources().getString(R.string.monthly_shipment_txt)));
                    }
                }
                // The address fields stay null when either the agent info data or its address is
                // missing.
                if ((dirtyFlags & 0x402b0L) != 0) {

                    AddressDatasBean addressData = null;
                    if (agentInfoData != null) {
                        addressData = agentInfoData.getAddressData();
                    }
                    updateRegistration(7, addressData);

                    String city = null;
                    String province = null;
                    if (addressData != null) {
                        city = addressData.getCity();
                        street = addressData.getStreet();
                        mobile = addressData.getMobile();
                        province = addressData.getProvince();
                        address = addressData.getAddress();
                        linkMan = addressData.getLinkMan();
                        area = addressData.getArea();
                    }

                    // A missing address hides addressInfoLayout. The contact name and mobile are
                    // then written as null.
                    boolean addressDataNull = addressData == null;
                    if ((dirtyFlags & 0x402b0L) != 0) {
                        if (addressDataNull) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }

                    streetNull = street == null;
                    // Java string concatenation turns a null part into "null", so a null province
                    // with city "C" gives "nullC".
                    provinceCity = province + city;
                    // Street and area nulls are only recorded here; they are swapped for a
                    // resource string when addressText's value is built further down.
                    areaNull = area == null;
                    addressInfoLayoutVisibility = ((addressDataNull) ? (8) : (0));
                    if ((dirtyFlags & 0x402b0L) != 0) {
                        if (streetNull) {
                            dirtyFlags |= 0x10000000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x402b0L) != 0) {
                        if (areaNull) {
                            dirtyFlags1 |= 0x100L;
                        } else {
                            dirtyFlags1 |= 0x80L;
                        }
                    }
                }
                // Only the presence of the little agent info is used. It decides addressLayout's
                // visibility in the later steps.
                if ((dirtyFlags & 0x44a38L) != 0) {

                    LittleAgentInfo littleAgentInfo = null;
                    if (agentInfoData != null) {
                        littleAgentInfo = agentInfoData.getLittleAgentInfo();
                    }
                    updateRegistration(11, littleAgentInfo);

                    littleAgentInfoNull = littleAgentInfo == null;
                    if ((dirtyFlags & 0x44a38L) != 0) {
                        if (littleAgentInfoNull) {
                            dirtyFlags |= 0x400000000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000000L;
                        }
                    }
                }
            }
            // Same pattern as the vouchers: payTextA shows the payment label with the count
            // appended, and is hidden when the count is 0 or the field is missing.
            if ((dirtyFlags & 0x40410L) != 0) {

                ObservableInt littleConversionPayment = null;
                if (viewModel != null) {
                    littleConversionPayment = viewModel.littleConversionPayment;
                }
                updateRegistration(10, littleConversionPayment);

                int littleConversionPaymentValue = 0;
                if (littleConversionPayment != null) {
                    littleConversionPaymentValue = littleConversionPayment.get();
                }
                boolean littleConversionPaymentZero = littleConversionPaymentValue == 0;
                payTextAString = payTextA.getResources().getString(R.string.conversion_agent_pay_ment) + littleConversionPaymentValue;
                if ((dirtyFlags & 0x40410L) != 0) {
                    if (littleConversionPaymentZero) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }

                payTextAVisibility = ((littleConversionPaymentZero) ? (8) : (0));
            }
            // bigConversionPayment drives payMethodTextA the same way. Its zero branch bit lives
            // in the second mask because the first has no free bits left.
            if ((dirtyFlags & 0x41010L) != 0) {

                ObservableInt bigConversionPayment = null;
                if (viewModel != null) {
                    bigConversionPayment = viewModel.bigConversionPayment;
                }
                updateRegistration(12, bigConversionPayment);

                int bigConversionPaymentValue = 0;
                if (bigConversionPayment != null) {
                    bigConversionPaymentValue = bigConversionPayment.get();
                }
                boolean bigConversionPaymentZero = bigConversionPaymentValue == 0;
                payMethodTextAString = payMethodTextA.getResources().getString(R.string.conversion_agent_pay_ment) + bigConversionPaymentValue;
                if ((dirtyFlags & 0x41010L) != 0) {
                    if (bigConversionPaymentZero) {
                        dirtyFlags1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }

                payMethodTextAVisibility = ((bigConversionPaymentZero) ? (8) : (0));
            }
            // The big agent title goes unchanged into descriptionText.
            if ((dirtyFlags & 0x42010L) != 0) {

                ObservableField<String> bigAgentTitle = null;
                if (viewModel != null) {
                    bigAgentTitle = viewModel.bigAgentTitle;
                }
                updateRegistration(13, bigAgentTitle);

                if (bigAgentTitle != null) {
                    descriptionTextString = bigAgentTitle.get();
                }
            }
        }

        int contractLayoutVisibility = 0;
        // contractLayout is shown when the big apply info is missing or its status is 1. For
        // example, status 3 with the info present hides it.
        if ((dirtyFlags & 0x50270L) != 0) {

            boolean contractLayoutVisible = ((bigApplyAgentInfoNull) ? (true) : (bigStatusOne));
            if ((dirtyFlags & 0x50270L) != 0) {
                if (contractLayoutVisible) {
                    dirtyFlags1 |= 0x40L;
                } else {
                    dirtyFlags1 |= 0x20L;
                }
            }

            contractLayoutVisibility = ((contractLayoutVisible) ? (0) : (8));
        }

        // The count test only runs once the big apply info was found non-null, which is the branch
        // bit set in that case. When the info is missing, the value is overridden to true just
        // below.
        boolean bigPickGoodsNumPositive = false;
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            bigPickGoodsNumPositive = bigPickGoodsNum > 0;
        }

        // the little apply info is read again when only the little agent info changed
        if ((dirtyFlags & 0x200000000000000L) != 0) {

            // These calls re-fetch the wrapper, data object and little apply info from the model.
            // Registering the same objects again leaves slots 9, 5 and 3 pointing at the current
            // ones.
            if (viewModel != null) {
                agentInfoDataField = viewModel.agentInfoData;
            }
            updateRegistration(9, agentInfoDataField);

            if (agentInfoDataField != null) {
                agentInfoData = agentInfoDataField.get();
            }
            updateRegistration(5, agentInfoData);

            if (agentInfoData != null) {
                littleApplyAgentInfo = agentInfoData.getLittleApplyAgentInfo();
            }
            updateRegistration(3, littleApplyAgentInfo);

            littleApplyAgentInfoNull = littleApplyAgentInfo == null;
            if ((dirtyFlags & 0x48238L) != 0) {
                if (littleApplyAgentInfoNull) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (littleApplyAgentInfoNull) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }

        // Only built when the address group is dirty. A null street or area is replaced by the
        // null_str resource text before joining.
        String addressTextString = null;
        if ((dirtyFlags & 0x402b0L) != 0) {

            String streetText = ((streetNull) ? (addressText.getResources().getString(R.string.null_str)) : (street));
            String areaText = ((areaNull) ? (addressText.getResources().getString(R.string.null_str)) : (area));
            // Joins province, city, area, street and address with nothing between them. For
            // example, "P", "C", null area, "S" and "A" give "PC", then null_str's text, then
            // "SA".
            addressTextString = provinceCity + areaText + streetText + address;
        }

        // shipmentLayoutA is shown when the big apply info is missing or its pick count is above
        // 0. A present info with count 0 hides it.
        int shipmentLayoutAVisibility = 0;
        if ((dirtyFlags & 0x60270L) != 0) {

            if (bigApplyAgentInfoNull) {
                bigPickGoodsNumPositive = true;
            }
            if ((dirtyFlags & 0x60270L) != 0) {
                if (bigPickGoodsNumPositive) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }

            shipmentLayoutAVisibility = ((bigPickGoodsNumPositive) ? (0) : (8));
        }

        // This reads the pick count only when the branch bit recorded for a non-null little apply
        // info is set.
        boolean littlePickGoodsNumPositive = false;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            littlePickGoodsNumPositive = littlePickGoodsNum > 0;
        }

        // When its branch bit is set, the little status is re-read so littleStatusOne is current
        // for the address layout rule below.
        if ((dirtyFlags & 0x80000000000000L) != 0) {

            if (littleApplyAgentInfo != null) {
                littleStatus = littleApplyAgentInfo.getStatus();
            }

            littleStatusOne = littleStatus == 1;
            if ((dirtyFlags & 0x44238L) != 0) {
                if (littleStatusOne) {
                    dirtyFlags |= 0x4000000L | 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x2000000000000000L;
                }
            }
        }

        // deliveryLayout is shown when the little apply info is missing or its pick count is above
        // 0. With count 0, for example, it is gone.
        int deliveryLayoutVisibility = 0;
        if ((dirtyFlags & 0x48238L) != 0) {

            if (littleApplyAgentInfoNull) {
                littlePickGoodsNumPositive = true;
            }
            if ((dirtyFlags & 0x48238L) != 0) {
                if (littlePickGoodsNumPositive) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }

            deliveryLayoutVisibility = ((littlePickGoodsNumPositive) ? (0) : (8));
        }

        // The base rule for addressLayout runs only when the branch bit for a present little agent
        // info is set. It shows the layout when the little apply info is missing or its status is
        // 1, and hides it for any other status.
        int addressLayoutVisibility = 0;
        if ((dirtyFlags & 0x200000000000000L) != 0) {

            if (littleApplyAgentInfoNull) {
                littleStatusOne = true;
            }
            if ((dirtyFlags & 0x200000000000000L) != 0) {
                if (littleStatusOne) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 0x8L;
                }
            }

            addressLayoutVisibility = ((littleStatusOne) ? (0) : (8));
        }
        // A missing little agent info always hides addressLayout. Outside this group the value is
        // reset to visible, but it is then not written, since the write uses the same mask.
        if ((dirtyFlags & 0x44a38L) != 0) {

            if (littleAgentInfoNull) {
                addressLayoutVisibility = 8;
            }
        } else {
            addressLayoutVisibility = 0;
        }

        // The apply phase starts here. Each block writes only the views of a dirty group, and
        // TextViewBindingAdapter.setText skips a text whose contents have not changed.
        if ((dirtyFlags & 0x402b0L) != 0) {

            TextViewBindingAdapter.setText(this.linkManText, linkMan);
            TextViewBindingAdapter.setText(this.mobileText, mobile);
            this.addressInfoLayout.setVisibility(addressInfoLayoutVisibility);
            TextViewBindingAdapter.setText(this.addressText, addressTextString);
        }
        if ((dirtyFlags & 0x40010L) != 0) {

            // Two views share each of two listeners. confirmButton and underlineTextD both start
            // the enterprise application, and submitButton and underlineTextC both start the
            // personal one.
            this.confirmButton.setOnClickListener(applyBigAgentListener);
            this.agentImage.setOnClickListener(selectAddressListener);
            this.agentLinkText.setOnClickListener(openAgentPrivilegeListener);
            this.underlineTextB.setOnClickListener(openCheckPrivilegeDetailListener);
            this.submitButton.setOnClickListener(applyPersonalAgentListener);
            this.underlineTextC.setOnClickListener(applyPersonalAgentListener);
            this.underlineTextD.setOnClickListener(applyBigAgentListener);
            this.underlineTextE.setOnClickListener(openCheckPrivilegePageListener);
        }
        if ((dirtyFlags & 0x50270L) != 0) {

            this.confirmButton.setVisibility(confirmButtonVisibility);
            // webView takes confirmButton's visibility, so it is hidden exactly when the big apply
            // status is 1.
            this.webView.setVisibility(confirmButtonVisibility);
            this.contractLayout.setVisibility(contractLayoutVisibility);
            this.underlineTextD.setVisibility(underlineTextDVisibility);
            this.ownerLayout.setVisibility(ownerLayoutVisibility);
        }
        // agentImage gets its visibility from addressCanChange here, while its click listener
        // comes from the view model block above.
        if ((dirtyFlags & 0x40014L) != 0) {

            this.agentImage.setVisibility(agentImageVisibility);
        }
        if ((dirtyFlags & 0x40012L) != 0) {

            TextViewBindingAdapter.setText(this.voucherTextA, voucherTextAString);
            this.voucherTextA.setVisibility(voucherTextAVisibility);
        }
        if ((dirtyFlags & 0x41010L) != 0) {

            TextViewBindingAdapter.setText(this.payMethodTextA, payMethodTextAString);
            this.payMethodTextA.setVisibility(payMethodTextAVisibility);
        }
        // Visibility and both shipment texts are written together because they share the 0x60270
        // mask.
        if ((dirtyFlags & 0x60270L) != 0) {

            this.shipmentLayoutA.setVisibility(shipmentLayoutAVisibility);
            TextViewBindingAdapter.setText(this.shipmentTextA, shipmentTextAString);
            TextViewBindingAdapter.setText(this.shipmentTextB, shipmentTextBString);
        }
        // The only write for addressLayout, guarded by the little agent info mask that the last
        // visibility rule used.
        if ((dirtyFlags & 0x44a38L) != 0) {

            this.addressLayout.setVisibility(addressLayoutVisibility);
        }
        if ((dirtyFlags & 0x40110L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameTextString);
        }
        // The three views driven by the little status are written together, so a status change
        // updates them in one pass.
        if ((dirtyFlags & 0x44238L) != 0) {

            this.submitButton.setVisibility(submitButtonVisibility);
            this.underlineTextC.setVisibility(underlineTextCVisibility);
            this.statusLayout.setVisibility(statusLayoutVisibility);
        }
        if ((dirtyFlags & 0x42010L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextString);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            TextViewBindingAdapter.setText(this.voucherTextC, voucherTextCString);
            this.voucherTextC.setVisibility(voucherTextCVisibility);
        }
        if ((dirtyFlags & 0x40410L) != 0) {

            TextViewBindingAdapter.setText(this.payTextA, payTextAString);
            this.payTextA.setVisibility(payTextAVisibility);
        }
        // Delivery visibility and texts come from the little apply info's pick count and are
        // written as one group.
        if ((dirtyFlags & 0x48238L) != 0) {

            this.deliveryLayout.setVisibility(deliveryLayoutVisibility);
            TextViewBindingAdapter.setText(this.deliveryTextA, deliveryTextAString);
            TextViewBindingAdapter.setText(this.deliveryTextB, deliveryTextBString);
        }
    }

    /**
     * A bit left in either mask means a rebind is still owed. The lock matches the one taken in
     * executeBindings and the change handlers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 || mDirtyFlags1 != 0;
        }
    }

    /**
     * Only variable id 13 is known to this layout. Other ids return false so the caller can tell
     * the variable does not belong here, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setViewModel((AgentViewModel) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Setting just 0x40000 is enough for a full pass, because every group mask includes that bit.
     * The second mask is cleared since no group is tested against it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
            mDirtyFlags1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Each listener class holds the current view model and forwards the clicked view to one of its
     * methods. setValue returns null for a null model so the view ends up with no listener. This
     * one calls applyEnterpriseAgent and is attached to confirmButton and underlineTextD.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyEnterpriseAgent(arg0);
        }
    }

    /**
     * Calls applyPersonalAgent and serves both submitButton and underlineTextC.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl1 setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyPersonalAgent(arg0);
        }
    }

    /**
     * Calls openCheckPrivilegePage and is attached only to underlineTextE.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl2 setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCheckPrivilegePage(arg0);
        }
    }

    /**
     * Calls openCheckPrivilegeDetail and is attached only to underlineTextB.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl3 setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCheckPrivilegeDetail(arg0);
        }
    }

    /**
     * Calls selectAddress and is attached to agentImage, which is only visible while
     * addressCanChange is true.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl4 setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectAddress(arg0);
        }
    }

    /**
     * Calls openAgentPrivilege and is attached to agentLinkText.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private AgentViewModel value;

        public OnClickListenerImpl5 setValue(AgentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAgentPrivilege(arg0);
        }
    }
}
