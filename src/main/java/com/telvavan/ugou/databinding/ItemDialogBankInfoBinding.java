/*
 * Fills a bank row in a dialog with a logo image and a bank name taken from one bank entry.
 * Because no view is registered by id, mapBindings finds all three views through their binding
 * tags, and the constructor clears each tag afterwards. setBankInfo stores the entry, sets bit
 * 0x1, announces id 18 and requests a rebind; invalidateAll sets bit 0x2, and executeBindings
 * refreshes both views when either bit is pending.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.LoadBankInfoBean;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemDialogBankInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is located by binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bankInfo;
    private final ImageView bankLogo;
    private final TextView bankNameText;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public ItemDialogBankInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bankLogo = (ImageView) bindings[1];
        this.bankLogo.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemDialogBankInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/item_dialog_bank_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDialogBankInfoBinding(bindingComponent, view);
    }

    public void setBankInfo(final LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bankInfo) {
        this.bankInfo = bankInfo;
        synchronized (this) {
            // OR rather than assignment, so a pending invalidateAll bit survives until the next
            // pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String url = null, text = null;
        final LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList bankInfo = this.bankInfo;
        // A null entry skips the getters and leaves url and text null; the write step below still
        // runs, because it tests only the flags.
        if ((dirtyFlags & 0x3L) != 0x0L && bankInfo != null) {
            text = bankInfo.getBankname();
            url = bankInfo.getLogo();
        }
        // Mask 0x3 means a new entry (0x1) or invalidateAll (0x2); after setBankInfo on a fresh
        // binding the flags are 0x2 | 0x1 = 0x3, and one pass handles both.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.bindImageUrl(this.bankLogo, url);
            TextViewBindingAdapter.setText(this.bankNameText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only id 18, the id setBankInfo announces, is accepted; the cast assumes the caller
        // passes the matching bank entry type.
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                this.setBankInfo((LoadBankInfoBean.LoadBankInfoData.LoadBankInfoList) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
