/*
 * Shows a client's name and logo taken from a ClientInfoBean. setClientInfo registers the bean for
 * change notices and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings reads
 * data.clientName and data.clinetLogo and passes them to a text adapter and an image-URL adapter.
 * A null bean or null data sends null to both adapters.
 */
package com.telvavan.ugou.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityLjfOrderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three id-only views take slots 3, 4 and 5 and receive no bound values.
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.tv_change_account, 4);
        sViewsWithIds.put(R.id.tv_return_ljf, 5);
    }
    // views
    public final android.widget.ImageView logoImage;
    public final android.widget.LinearLayout llContainer;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView clientNameText;
    public final android.widget.TextView changeAccountText;
    public final android.widget.TextView returnText;
    // variables
    private com.telvavan.ugou.model.ClientInfoBean clientInfo;
    private long mDirtyFlags = -1L;

    public ActivityLjfOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, which the bean uses.
        super(bindingComponent, root, 1);
        // Fills 6 entries: the root at index 0, the logo at 1, the name text at 2, and the id-only
        // views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clientNameText = (android.widget.TextView) bindings[2];
        this.clientNameText.setTag(null);
        this.changeAccountText = (android.widget.TextView) bindings[4];
        this.returnText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and is tested with the bean bit through mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 38 is accepted, and its value is cast to ClientInfoBean; any other id
            // returns false.
            if (38 == variableId) {
                setClientInfo((com.telvavan.ugou.model.ClientInfoBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClientInfo(com.telvavan.ugou.model.ClientInfoBean ClientInfo) {
        // Moves the slot-0 observer onto the new bean before storing it, so its notices reach
        // onChangeClientInfo.
        updateRegistration(0, ClientInfo);
        this.clientInfo = ClientInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClientInfo((com.telvavan.ugou.model.ClientInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClientInfo(com.telvavan.ugou.model.ClientInfoBean ClientInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the bean dirty; a notice for any other field returns false.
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a change during this pass leaves a
            // bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String clientInfoDataClientName = null;
        com.telvavan.ugou.model.ClientInfoBean clientInfo = this.clientInfo;
        com.telvavan.ugou.model.ClientInfoBean.Data clientInfoData = null;
        java.lang.String clientInfoDataClinetLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Both reads are guarded: if clientInfo or its data is null, both strings stay null.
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
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo and name are refreshed together whenever bit 0x1 or 0x2 is set.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.logoImage, clientInfoDataClinetLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.clientNameText, clientInfoDataClientName);
        }
    }
    public static com.telvavan.ugou.databinding.ActivityLjfOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_ljf_order_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.telvavan.ugou.databinding.ActivityLjfOrderBinding(bindingComponent, view);
    }
}
