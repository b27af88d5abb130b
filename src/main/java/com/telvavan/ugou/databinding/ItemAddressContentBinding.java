/*
 * Binds one row of the address list. An AddressDatasBean supplies the contact name, the phone
 * number, a composed full address and two flags that show or hide the default and agent badges.
 * setData registers the bean as observable slot 0, sets bit 0x1 and requests a rebind, and
 * property notifications from the bean set the same bit. executeBindings takes and clears the bits
 * under the lock. When bit 0x1 or the full-invalidation bit 0x4 is set, it rereads every field and
 * pushes text and visibility to the views.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.address.adapter.AddressAdapter;

public class ItemAddressContentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The checkbox and the edit image get slots 7 and 8 by id. Slots 0 to 6 are found through
        // layout tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.address_checkbox, 7);
        sViewsWithIds.put(R.id.address_edit_img, 8);
    }
    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView defaultTag;
    public final android.widget.ImageView editImage;
    public final android.widget.TextView fullAddress;
    public final android.widget.TextView linkMan;
    public final android.widget.TextView mobile;
    public final android.widget.RelativeLayout contentRoot;
    public final android.widget.TextView agentTag;
    private final android.widget.LinearLayout defaultContainer;
    // variables
    private AddressAdapter presenter;
    private AddressDatasBean data;

    public ItemAddressContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[7];
        this.defaultTag = (android.widget.TextView) bindings[3];
        this.defaultTag.setTag(null);
        this.editImage = (android.widget.ImageView) bindings[8];
        this.fullAddress = (android.widget.TextView) bindings[5];
        this.fullAddress.setTag(null);
        this.linkMan = (android.widget.TextView) bindings[1];
        this.linkMan.setTag(null);
        this.mobile = (android.widget.TextView) bindings[2];
        this.mobile.setTag(null);
        this.contentRoot = (android.widget.RelativeLayout) bindings[0];
        this.contentRoot.setTag(null);
        this.agentTag = (android.widget.TextView) bindings[4];
        this.agentTag.setTag(null);
        this.defaultContainer = (android.widget.LinearLayout) bindings[6];
        this.defaultContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation. executeBindings tests it together with
                // 0x1 through the 0x5 mask.
                mDirtyFlags = 0x4L;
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
        switch (variableId) {
            // Id 9 routes to the presenter and id 8 to the data. Id 8 is also the id that setData
            // announces.
            case 9 :
                setPresenter((AddressAdapter) variable);
                break;
            case 8 :
                setData((AddressDatasBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(AddressAdapter Presenter) {
        // Stored without setting a dirty bit or requesting a rebind, so setting a new presenter by
        // itself causes no view update.
        this.presenter = Presenter;
    }
    public void setData(AddressDatasBean Data) {
        // Registers the bean as observable slot 0, which is how onFieldChange later receives its
        // change notifications.
        updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((AddressDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AddressDatasBean Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. Notifications with any other field id are
            // ignored and return false.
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
            // Takes a snapshot of the bits and resets them under the lock, so changes made during
            // binding schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLinkMan = null;
        java.lang.String dataProvinceDataCity = null;
        java.lang.String dataAddress = null;
        java.lang.String dataGetStreet = null;
        java.lang.String dataGetArea = null;
        com.telvavan.ugou.model.AddressDatasBean data = this.data;
        java.lang.String dataMobile;
        int dataAgentAddressGetIntInt11000;
        int dataIsdefaultGetIntInt11000;
        boolean dataGetStreetJavaLangObjectNull;
        boolean dataGetAreaJavaLangObjectNull;

        // Bits 0x1 (data set or changed) and 0x4 (full invalidation) both require recomputing
        // every value. With neither bit set, no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String dataProvince;
                java.lang.String dataCity;
                int dataIsdefaultGetInt;
                int dataAgentAddressGetInt;

                if (data != null) {
                    // read data.linkMan
                    dataLinkMan = data.getLinkMan();
                    // read data.address
                    dataAddress = data.getAddress();
                    // read data.street
                    dataGetStreet = data.getStreet();
                    // read data.agentAddress
                    dataAgentAddressGetInt = data.getAgentAddress();
                    // read data.area
                    dataGetArea = data.getArea();
                    // read data.city
                    dataCity = data.getCity();
                    // read data.province
                    dataProvince = data.getProvince();
                    // read data.mobile
                    dataMobile = data.getMobile();
                    // read data.isdefault
                    dataIsdefaultGetInt = data.getIsdefault();
                } else {
                    // A null bean leaves every string null and both flags at 0. Both badges then
                    // end up hidden and the text views receive null.
                    dataIsdefaultGetInt = 0;
                    dataMobile = null;
                    dataProvince = null;
                    dataCity = null;
                    dataAgentAddressGetInt = 0;
                }


                // read data.street == null
                dataGetStreetJavaLangObjectNull = (dataGetStreet) == (null);
                // read data.agentAddress == 1
                boolean dataAgentAddressGetIntInt1 = (dataAgentAddressGetInt) == (1);
                // read data.area == null
                dataGetAreaJavaLangObjectNull = (dataGetArea) == (null);
                // read data.province + data.city
                dataProvinceDataCity = (dataProvince) + (dataCity);
                // read data.isdefault == 1
                boolean dataIsdefaultGetIntInt1 = (dataIsdefaultGetInt) == (1);
            // These bits record which side of each condition was taken: 0x400/0x200 for street,
            // 0x40/0x20 for agent, 0x10/0x8 for area and 0x100/0x80 for default. They are set only
            // on the local copy and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(dataGetStreetJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataAgentAddressGetIntInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataGetAreaJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsdefaultGetIntInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read data.agentAddress == 1 ? 0 : 8
                dataAgentAddressGetIntInt11000 = ((dataAgentAddressGetIntInt1) ? (0) : (8));
                // read data.isdefault == 1 ? 0 : 8
                dataIsdefaultGetIntInt11000 = ((dataIsdefaultGetIntInt1) ? (0) : (8));
        } else {
                // These defaults never reach a view, because every setter below sits behind the
                // same 0x5 test that routed control to this branch.
                dataAgentAddressGetIntInt11000 = 0;
                dataIsdefaultGetIntInt11000 = 0;
                dataGetAreaJavaLangObjectNull = false;
                dataGetStreetJavaLangObjectNull = false;
                dataMobile = null;
        }

        java.lang.String fullAddressText;
        // Builds the address line as province + city + area + street + address, using
        // R.string.null_str for a null area or street. Example: province "P", city "C", area null,
        // street "S" and address "12" give "PC", then that resource string, then "S12".
        if ((dirtyFlags & 0x5L) != 0) {
                // read data.area == null ? @string/null_str : data.area
                java.lang.String areaText = dataGetAreaJavaLangObjectNull ? this.fullAddress.getResources().getString(R.string.null_str) : dataGetArea;
                // read data.street == null ? @string/null_str : data.street
                java.lang.String streetText = dataGetStreetJavaLangObjectNull ? this.fullAddress.getResources().getString(R.string.null_str) : dataGetStreet;
                // read data.province + data.city + area + street + data.address
                fullAddressText = dataProvinceDataCity + areaText + streetText + dataAddress;
        } else {
                fullAddressText = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. An isdefault of 1 shows both the
            // default tag and its container; any other value, including 0 from a null bean,
            // removes both from the layout.
            this.defaultTag.setVisibility(dataIsdefaultGetIntInt11000);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullAddress, fullAddressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkMan, dataLinkMan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, dataMobile);
            // An agentAddress of 1 shows the agent badge; any other value hides it with GONE, the
            // same rule the default tag follows.
            this.agentTag.setVisibility(dataAgentAddressGetIntInt11000);
            this.defaultContainer.setVisibility(dataIsdefaultGetIntInt11000);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
