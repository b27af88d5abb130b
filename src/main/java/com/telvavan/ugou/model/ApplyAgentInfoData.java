/*
 * Holds agent information, agent application details, an address and an address-editable flag as
 * an observable data-binding model. Four properties are marked @Bindable, and their setters call
 * notifyPropertyChanged, so bound views refresh when those values change. bigAgentInfo and
 * littleAgentInfo are plain properties whose setters send no notice.
 */
package com.telvavan.ugou.model;

import android.databinding.Bindable;

import com.telvavan.ugou.BR;

public class ApplyAgentInfoData extends BaseModel {

    private BigAgentInfo bigAgentInfo;
    private LittleAgentInfo littleAgentInfo;
    private AddressDatasBean addressData;
    private BigApplyAgentInfo bigApplyAgentInfo;
    private LittleApplyAgentInfo littleApplyAgentInfo;
    private boolean addressCanChange;

    @Bindable
    public AddressDatasBean getAddressData() {
        return addressData;
    }

    public BigAgentInfo getBigAgentInfo() {
        return bigAgentInfo;
    }

    @Bindable
    public BigApplyAgentInfo getBigApplyAgentInfo() {
        return bigApplyAgentInfo;
    }

    public LittleAgentInfo getLittleAgentInfo() {
        return littleAgentInfo;
    }

    @Bindable
    public LittleApplyAgentInfo getLittleApplyAgentInfo() {
        return littleApplyAgentInfo;
    }

    /**
     * Setting bigAgentInfo, like littleAgentInfo below, sends no change notice, so a view bound to
     * it can keep showing the old value until something else triggers a rebind.
     */
    public void setBigAgentInfo(BigAgentInfo bigAgentInfo) {
        this.bigAgentInfo = bigAgentInfo;
    }

    public void setLittleAgentInfo(LittleAgentInfo littleAgentInfo) {
        this.littleAgentInfo = littleAgentInfo;
    }

    @Bindable
    public boolean isAddressCanChange() {
        return addressCanChange;
    }

    public void setAddressCanChange(boolean addressCanChange) {
        this.addressCanChange = addressCanChange;
        // Each id passed to notifyPropertyChanged must be the BR id data binding generated
        // for the matching @Bindable getter. A wrong id refreshes the wrong property or none
        // at all.
        notifyPropertyChanged(BR.addressCanChange);
    }

    public void setAddressData(AddressDatasBean addressData) {
        this.addressData = addressData;
        notifyPropertyChanged(BR.addressData);
    }

    public void setBigApplyAgentInfo(BigApplyAgentInfo bigApplyAgentInfo) {
        this.bigApplyAgentInfo = bigApplyAgentInfo;
        notifyPropertyChanged(BR.bigApplyAgentInfo);
    }

    public void setLittleApplyAgentInfo(LittleApplyAgentInfo littleApplyAgentInfo) {
        this.littleApplyAgentInfo = littleApplyAgentInfo;
        notifyPropertyChanged(BR.littleApplyAgentInfo);
    }
}
