/*
 * Binds the personal withdraw layout by locating its twelve id-bearing views and exposing most of
 * them as public fields; the scroll container, account fields, money input and commit button are
 * all set up by the caller. A withdraw flow view model can be set through setVariable or setItem,
 * but executeBindings writes nothing to the views; it only clears the dirty bits. onFieldChange
 * and onChangeItem handle slot 0, the one observable slot declared.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

/**
 *申请提现页面（个人）
 */

public class PersonalWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 12 in layout order; slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.select_account, 2);
        sViewsWithIds.put(R.id.input_money, 3);
        sViewsWithIds.put(R.id.daikou, 4);
        sViewsWithIds.put(R.id.daozhang, 5);
        sViewsWithIds.put(R.id.save_account_info_container, 6);
        sViewsWithIds.put(R.id.bank_account_name, 7);
        sViewsWithIds.put(R.id.bank_account_number, 8);
        sViewsWithIds.put(R.id.bank_name, 9);
        sViewsWithIds.put(R.id.location, 10);
        sViewsWithIds.put(R.id.bank_branch, 11);
        sViewsWithIds.put(R.id.commit, 12);
    }
    // views
    public final android.widget.TextView bankAccountName;
    public final android.widget.TextView bankAccountNumber;
    public final android.widget.TextView bankBranch;
    public final android.widget.TextView bankName;
    public final android.widget.Button commitButton;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.TextView deductionText;
    public final android.widget.TextView arrivalText;
    public final android.widget.EditText moneyInput;
    public final android.widget.TextView locationText;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout saveAccountContainer;
    public final android.widget.TextView selectAccount;
    // variables
    private com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel item;
    /**
     * Bit 0x1 is marked by onChangeItem and 0x2 by invalidateAll; the initial -1 is replaced in
     * the constructor.
     */
    private long dirtyFlags = -1;

    public PersonalWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observable slot, the one onFieldChange routes to onChangeItem.
        super(bindingComponent, root, 1);
        // Thirteen slots: the root plus the twelve id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bankAccountName = (android.widget.TextView) bindings[7];
        this.bankAccountNumber = (android.widget.TextView) bindings[8];
        this.bankBranch = (android.widget.TextView) bindings[11];
        this.bankName = (android.widget.TextView) bindings[9];
        this.commitButton = (android.widget.Button) bindings[12];
        this.contentScroll = (android.widget.ScrollView) bindings[1];
        this.deductionText = (android.widget.TextView) bindings[4];
        this.arrivalText = (android.widget.TextView) bindings[5];
        this.moneyInput = (android.widget.EditText) bindings[3];
        this.locationText = (android.widget.TextView) bindings[10];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared; the other views are found by id.
        this.rootLayout.setTag(null);
        this.saveAccountContainer = (android.widget.LinearLayout) bindings[6];
        this.selectAccount = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static PersonalWithdrawBinding bind(View view, DataBindingComponent component) {
        // Throws with the actual tag when the view came from a different layout.
        if (!"layout/activity_personalwithdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalWithdrawBinding(component, view);
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true.
     */
    private boolean onChangeItem(com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setItem(com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel item) {
        // Only stores the reference: it registers no listener, sets no dirty bit and requests no
        // rebind.
        this.item = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags here is all a pass does, which makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and asks for a pass; the views themselves are unchanged by it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Only id 139 is accepted; any other id returns false.
            if (139 == variableId) {
                setItem((com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel) variable);
                variableSet = true;
            }
        return variableSet;
    }
}
