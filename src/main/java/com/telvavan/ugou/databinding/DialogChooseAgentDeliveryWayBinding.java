/*
 * Shows a delivery address in a dialog. setAddressData stores an AddressDatasBean, registers it
 * for change notifications and schedules a rebind; executeBindings then writes a consignee line,
 * the mobile number and a composed address string into three text views. A change inside the
 * current bean reaches onFieldChange, which sets the same address bit, so a new bean and an edited
 * bean lead to the same text rebuild. Every access to mDirtyFlags is synchronized, so bits set by
 * setters and observers are not lost against the snapshot taken in executeBindings. The check
 * boxes and the confirm button are only exposed as fields for callers to wire up.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;

public class DialogChooseAgentDeliveryWayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the check boxes and the confirm button are looked up by id; the three text views in
        // slots 1 to 3 are the ones the bindings write to.
        sViewsWithIds.put(R.id.checkbox12, 4);
        sViewsWithIds.put(R.id.checkbox1, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    private AddressDatasBean addressData;
    // views
    public final TextView consigneeText;
    public final CheckBox checkBox1;
    public final CheckBox checkBox12;
    public final Button confirmButton;
    private final LinearLayout rootLayout;
    private final TextView mobileText;
    private final TextView addressText;

    public DialogChooseAgentDeliveryWayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which updateRegistration(0, ...) uses for the address
        // bean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.consigneeText = (TextView) bindings[1];
        this.consigneeText.setTag(null);
        this.checkBox1 = (CheckBox) bindings[5];
        this.checkBox12 = (CheckBox) bindings[4];
        this.confirmButton = (Button) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileText = (TextView) bindings[2];
        this.mobileText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogChooseAgentDeliveryWayBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_choose_agent_delivery_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseAgentDeliveryWayBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x2 bit, which executeBindings treats like the address bit, as a
            // reason to recompute all three texts.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                // The cast throws ClassCastException if the object given for id 8 is not an
                // AddressDatasBean; any other id returns false.
                setAddressData((com.telvavan.ugou.model.AddressDatasBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAddressData(com.telvavan.ugou.model.AddressDatasBean AddressData) {
        // Registering in slot 0 moves observation from any earlier bean to this one, so
        // onFieldChange only hears about the current bean.
        updateRegistration(0, AddressData);
        this.addressData = AddressData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself that variable 8 changed; this is separate from
        // the view rebind requested next.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAddressDataChanged((com.telvavan.ugou.model.AddressDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onAddressDataChanged(com.telvavan.ugou.model.AddressDatasBean AddressData, int fieldId) {
        // Only field id 0 marks the address dirty; any other field id returns false and leaves the
        // texts unchanged.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that lands while the
            // texts are being set raises a bit again and leads to another pass.
            mDirtyFlags = 0;
        }
        String linkMan = null;
        String address = null;
        String street = null;
        String area = null;
        String city = null;
        String province = null;
        String mobile = null;
        AddressDatasBean addressData = this.addressData;
        boolean streetNull = false;
        boolean areaNull = false;
        String consigneeLine = null;
        String provinceCity = null;
        String fullAddress = null;

        // 0x3 covers the address bit and the full-invalidate bit. If addressData is null every
        // field stays null, and Java string concatenation renders each one as the text null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (addressData != null) {
                linkMan = addressData.getLinkMan();
                address = addressData.getAddress();
                street = addressData.getStreet();
                area = addressData.getArea();
                city = addressData.getCity();
                province = addressData.getProvince();
                mobile = addressData.getMobile();
            }
            // @string/consignee + addressData.linkMan
            consigneeLine = consigneeText.getResources().getString(R.string.consignee) + linkMan;
            streetNull = street == null;
            areaNull = area == null;
            String goodsAddressProvince = addressText.getResources().getString(R.string.goods_address) + province;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= streetNull ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= areaNull ? 0x20L : 0x10L;
            }
            provinceCity = goodsAddressProvince + city;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // missing area or street is shown as @string/null_str
            String streetPart = streetNull ? addressText.getResources().getString(R.string.null_str) : street;
            // The address is built as goods_address label, province, city, area, street, address;
            // for example province "P", city "C", a null area, street "S" and address "A" give the
            // label + "P" + "C" + the null_str text + "S" + "A".
            String withArea = provinceCity + (areaNull ? addressText.getResources().getString(R.string.null_str) : area);
            String withStreet = withArea + streetPart;
            fullAddress = withStreet + address;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written under one check, so they always come from the same
            // snapshot of the bean.
            TextViewBindingAdapter.setText(this.consigneeText, consigneeLine);
            TextViewBindingAdapter.setText(this.mobileText, mobile);
            TextViewBindingAdapter.setText(this.addressText, fullAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressData
        flag 1 (0x2L): null
        flag 2 (0x4L): addressData.street != null
        flag 3 (0x8L): addressData.street == null
        flag 4 (0x10L): addressData.area != null
        flag 5 (0x20L): addressData.area == null
      flag mapping end*/
}
