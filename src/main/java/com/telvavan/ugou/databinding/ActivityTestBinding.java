/*
 * Binds the test layout to a ClientInfoBean and shows the logo image and client name taken from
 * the bean's data object. setClientInfo, or a whole-object change on the bean, sets bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings consumes either bit and pushes both
 * values to the views.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.ClientInfoBean;

public class ActivityTestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn_shouquan is found by id at index 3. It keeps its tag and gets no value from the
        // bean.
        sViewsWithIds.put(R.id.btn_shouquan, 3);
    }

    public final TextView btnShouquan;
    public final ImageView clientLogo;
    private final LinearLayout layout;
    public final TextView clientName;
    private ClientInfoBean clientInfo;
    /**
     * Bit 0x1 marks a change to clientInfo and 0x2 a full invalidation; the initial -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
        // One registration slot, slot 0, for the ClientInfoBean.
        super(bindingComponent, root, 1);
        // Index 0 is the root layout, 1 the logo image, 2 the name text and 3 the id-mapped
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnShouquan = (TextView) bindings[3];
        this.clientLogo = (ImageView) bindings[1];
        this.clientLogo.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.clientName = (TextView) bindings[2];
        this.clientName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityTestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass after construction sets the logo
            // and name.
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
            // Variable id 38 is the only one accepted; any other id returns false.
            case 38:
                setClientInfo((ClientInfoBean) variable);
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
                return onChangeClientInfo((ClientInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClientInfo(ClientInfoBean clientInfo, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bean dirty; changes reported for
        // specific fields return false.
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

    public void setClientInfo(ClientInfoBean clientInfo) {
        // Moving slot 0 to the new bean stops updates from a previously set bean reaching this
        // binding.
        updateRegistration(0, clientInfo);
        this.clientInfo = clientInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String clientInfoDataClinetLogo = null;
        com.telvavan.ugou.model.ClientInfoBean.Data clientInfoData = null;
        java.lang.String clientInfoDataClientName = null;
        com.telvavan.ugou.model.ClientInfoBean clientInfo = this.clientInfo;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean or null data leaves both strings null, and null is still passed on
                // so the views are reset rather than left showing old values.
                if (clientInfo != null) {
                    // read clientInfo.data
                    clientInfoData = clientInfo.data;
                }


                if (clientInfoData != null) {
                    // read clientInfo.data.clientName
                    clientInfoDataClientName = clientInfoData.clientName;
                    // read clientInfo.data.clinetLogo
                    clientInfoDataClinetLogo = clientInfoData.clinetLogo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo URL goes through the project's bindImageUrl adapter in BindingAdapters; the
            // name goes through the library's TextView adapter.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.clientLogo, clientInfoDataClinetLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clientName, clientInfoDataClientName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clientInfo
        flag 1 (0x2L): null
        flag mapping end*/
}
