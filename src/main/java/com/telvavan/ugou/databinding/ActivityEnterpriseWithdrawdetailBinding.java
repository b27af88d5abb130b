/*
 * Holds typed references to the views of the enterprise withdrawal detail layout. It declares no
 * binding variables and observes nothing, so a rebind only resets the dirty flags. Every view is
 * filled by other code through the public fields.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.R;

/**
 * 企业提现详情
 */
public class ActivityEnterpriseWithdrawdetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root,
     * which is found by its binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView applyTime;
    public final RelativeLayout beizhuContainer;
    public final TextView beizhuLabel;
    public final Button cancelCommit;
    public final ScrollView content;
    public final LinearLayout fapiaoContainer;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;
    public final TextView expressNumber;
    public final TextView expressCompany;
    public final TextView auditRemark;
    public final TextView auditStatus;
    public final TextView withdrawAmount;
    public final TextView account;

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.zhanghu, 2);
        sViewsWithIds.put(R.id.apply_time, 3);
        sViewsWithIds.put(R.id.withdraw_amount, 4);
        sViewsWithIds.put(R.id.kuaidigongsi, 5);
        sViewsWithIds.put(R.id.kuaididanhao, 6);
        sViewsWithIds.put(R.id.shenhezhuangtai, 7);
        sViewsWithIds.put(R.id.beizhu_container, 8);
        sViewsWithIds.put(R.id.beizhu_label, 9);
        sViewsWithIds.put(R.id.shenhebeizhu, 10);
        sViewsWithIds.put(R.id.fapiao_container, 11);
        sViewsWithIds.put(R.id.cancelcommit, 12);
    }

    public ActivityEnterpriseWithdrawdetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching onFieldChange, which handles no local id.
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.applyTime = (TextView) bindings[3];
        this.beizhuContainer = (RelativeLayout) bindings[8];
        this.beizhuLabel = (TextView) bindings[9];
        this.cancelCommit = (Button) bindings[12];
        this.content = (ScrollView) bindings[1];
        this.fapiaoContainer = (LinearLayout) bindings[11];
        this.expressNumber = (TextView) bindings[6];
        this.expressCompany = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear. The other views are found by id and keep
        // their tags.
        this.rootLayout.setTag(null);
        this.auditRemark = (TextView) bindings[10];
        this.auditStatus = (TextView) bindings[7];
        this.withdrawAmount = (TextView) bindings[4];
        this.account = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEnterpriseWithdrawdetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag of variant 0 of this layout is accepted; any other tag throws.
        if ("layout/activity_enterprise_withdrawdetail_0".equals(view.getTag())) {
            return new ActivityEnterpriseWithdrawdetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        // There is nothing to bind, so the pass only resets the flags to 0.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
