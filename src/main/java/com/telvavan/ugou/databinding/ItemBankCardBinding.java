/*
 * Binds one row of the bank card list from a CashBankDatasBean: an icon value for the image, plus
 * the bank name, account name and card tail text. setBankInfo registers the bean as observable
 * slot 0, sets bit 0x1 and requests a rebind, and property notifications from the bean set the
 * same bit. executeBindings takes and clears the bits. When 0x1 or the full-invalidation bit 0x2
 * is set, it reads the four values and pushes them to the views.
 */
package com.telvavan.ugou.databinding;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BankInfoBean;

public class ItemBankCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the item layout is found by id, in slot 5. Slots 0 to 4 come from layout tags,
        // which the constructor clears with setTag(null).
        sViewsWithIds.put(R.id.item_layout, 5);
    }
    // views
    public final android.widget.ImageView bankIcon;
    private final android.widget.TextView bankName;
    private final android.widget.TextView accountName;
    private final android.widget.TextView tailTag;
    public final android.widget.RelativeLayout itemLayout;
    private final android.widget.LinearLayout root;
    // variables
    private BankInfoBean.BankInfoData.CashBankDatasBean bankInfo;

    public ItemBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankIcon = (android.widget.ImageView) bindings[1];
        this.bankIcon.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.bankName = (android.widget.TextView) bindings[2];
        this.bankName.setTag(null);
        this.accountName = (android.widget.TextView) bindings[3];
        this.accountName.setTag(null);
        this.tailTag = (android.widget.TextView) bindings[4];
        this.tailTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation and is tested together with 0x1 through
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
            // Id 26 routes to setBankInfo, which announces the same id through
            // notifyPropertyChanged.
            case 26 :
                setBankInfo((BankInfoBean.BankInfoData.CashBankDatasBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBankInfo(BankInfoBean.BankInfoData.CashBankDatasBean BankInfo) {
        // Observable slot 0 holds the bean, and its change notifications reach onChangeBankInfo
        // through onFieldChange.
        updateRegistration(0, BankInfo);
        this.bankInfo = BankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankInfo((BankInfoBean.BankInfoData.CashBankDatasBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankInfo(BankInfoBean.BankInfoData.CashBankDatasBean BankInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. Any other field id is ignored and returns
            // false.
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
        // Takes a snapshot of the bits and resets them under the lock, so changes that arrive
        // during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankInfoBank_account_name = null;
        java.lang.String bankInfoBank_name = null;
        java.lang.String bankInfoBank_icon = null;
        java.lang.String bankInfoBank_tail_tag = null;
        com.telvavan.ugou.model.BankInfoBean.BankInfoData.CashBankDatasBean bankInfo = this.bankInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all four values null. A rebind with no bean then pushes null
                // to the image adapter and to every text view instead of keeping the previous
                // row's values.
                if (bankInfo != null) {
                    // read bankInfo.bank_account_name
                    bankInfoBank_account_name = bankInfo.getBank_account_name();
                    // read bankInfo.bank_name
                    bankInfoBank_name = bankInfo.getBank_name();
                    // read bankInfo.bank_icon
                    bankInfoBank_icon = bankInfo.getBank_icon();
                    // read bankInfo.bank_tail_tag
                    bankInfoBank_tail_tag = bankInfo.getBank_tail_tag();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon string goes through the app's BindingAdapters.bindImageUrl, while the three
            // texts use the standard TextViewBindingAdapter.setText. All four are set only when
            // bit 0x1 or 0x2 was present.
            com.telvavan.ugou.utils.BindingAdapters.bindImageUrl(this.bankIcon, bankInfoBank_icon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, bankInfoBank_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, bankInfoBank_account_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tailTag, bankInfoBank_tail_tag);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
