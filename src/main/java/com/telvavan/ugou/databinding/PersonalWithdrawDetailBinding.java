/*
 * Binds the personal withdraw detail layout by locating fourteen id-bearing views (account, times,
 * amounts, tax fields, status, review remark, invoice container and cancel button) and exposing
 * them as fields for the caller to fill. There are no variables and no observed objects, so
 * dirtyFlags only tracks whether an invalidate is still waiting. executeBindings only clears it,
 * and setVariable and onFieldChange refuse everything.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class PersonalWithdrawDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 14; slot 0 is the root layout, found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.zhanghu, 2);
        sViewsWithIds.put(R.id.apply_time, 3);
        sViewsWithIds.put(R.id.withdraw_amount, 4);
        sViewsWithIds.put(R.id.kuaidigongsi, 5);
        sViewsWithIds.put(R.id.shuimu, 6);
        sViewsWithIds.put(R.id.shuimujine, 7);
        sViewsWithIds.put(R.id.shuihoudaozhang, 8);
        sViewsWithIds.put(R.id.shenqingzhuangtai, 9);
        sViewsWithIds.put(R.id.shenhebeizhu_container, 10);
        sViewsWithIds.put(R.id.beizhu_label, 11);
        sViewsWithIds.put(R.id.shenhebeizhu, 12);
        sViewsWithIds.put(R.id.fapiao_container, 13);
        sViewsWithIds.put(R.id.cancelcommit, 14);
    }
    // views
    public final android.widget.TextView applyTimeText;
    public final android.widget.TextView remarkLabel;
    public final android.widget.Button cancelButton;
    public final android.widget.ScrollView contentScroll;
    public final android.widget.LinearLayout invoiceContainer;
    public final android.widget.TextView expressCompany;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView reviewRemark;
    public final android.widget.RelativeLayout reviewRemarkContainer;
    public final android.widget.TextView applyStatus;
    public final android.widget.TextView afterTaxAmount;
    public final android.widget.TextView taxLabel;
    public final android.widget.TextView taxAmount;
    public final android.widget.TextView withdrawAmount;
    public final android.widget.TextView accountText;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the initial -1 is replaced in the constructor.
     */
    private long dirtyFlags = -1;

    public PersonalWithdrawDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // Fifteen slots: the root plus the fourteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.applyTimeText = (android.widget.TextView) bindings[3];
        this.remarkLabel = (android.widget.TextView) bindings[11];
        this.cancelButton = (android.widget.Button) bindings[14];
        this.contentScroll = (android.widget.ScrollView) bindings[1];
        this.invoiceContainer = (android.widget.LinearLayout) bindings[13];
        this.expressCompany = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag on the root only; the other views are located by id.
        this.rootLayout.setTag(null);
        this.reviewRemark = (android.widget.TextView) bindings[12];
        this.reviewRemarkContainer = (android.widget.RelativeLayout) bindings[10];
        this.applyStatus = (android.widget.TextView) bindings[9];
        this.afterTaxAmount = (android.widget.TextView) bindings[8];
        this.taxLabel = (android.widget.TextView) bindings[6];
        this.taxAmount = (android.widget.TextView) bindings[7];
        this.withdrawAmount = (android.widget.TextView) bindings[4];
        this.accountText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static PersonalWithdrawDetailBinding bind(View view, DataBindingComponent component) {
        // Throws with the actual tag when the view was inflated from another layout.
        if (!"layout/activity_personal_withdraw_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalWithdrawDetailBinding(component, view);
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit under the lock; there are no views to update.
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
                // Marks the single bit so hasPendingBindings reports true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report returns false.
        return false;
    }
}
