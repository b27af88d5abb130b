/*
 * Renders one line of a monthly bill: a description, a bill time and a signed amount.
 * setMemberBillCount stores the entry, sets flag 0x1, notifies id 87 and requests a rebind. No
 * observable slots are reserved, so onFieldChange always returns false and changes inside the
 * entry show only after the setter is called again. executeBindings reads the amount, bill time,
 * type and description. Type 1 builds the amount with the add string in front and any other type
 * uses the subtract string, both around CommonUtils.formatPrice. The three strings are then
 * written to their TextViews.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MonthBillReportDataDetailBean;

public class ItemBillDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No id table: all four views are found by tag, and the constructor clears each tag after
     * reading it.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView tvAmount;
    public final TextView tvDescript;
    public final TextView tvBillTime;
    private final LinearLayout rootLayout;
    private MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas memberBillCount;
    private long mDirtyFlags = -1;

    public ItemBillDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because memberBillCount is stored but never registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvDescript = (TextView) bindings[1];
        this.tvDescript.setTag(null);
        this.tvBillTime = (TextView) bindings[2];
        this.tvBillTime.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the entry and 0x2 is the full refresh. Bits 0x4 and 0x8 are never stored
            // in mDirtyFlags; they live only in the local copy during one pass.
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
            // 87 is the variable id of memberBillCount; other ids return false.
            case 87:
                setMemberBillCount((MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMemberBillCount(MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas memberBillCount) {
        this.memberBillCount = memberBillCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, there are no change notices to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resourceIntToStringMemberBillCountAmountTvAmountAndroidStringAddMemberBillCountAmount = null;
        java.lang.String memberBillCountType1TvAmountAndroidStringAddTvAmountAndroidStringSubtract = null;
        java.lang.String resourceIntToStringMemberBillCountAmount = null;
        java.lang.String memberBillCountDescript = null;
        java.lang.String memberBillCountBilltime = null;
        java.lang.String memberBillCountAmount = null;
        // Defaults apply when memberBillCount is null: amount 0.0 and type 0 give type1 false, so
        // the subtract string plus formatPrice(0.0) is built, while the description and bill time
        // stay null.
        double memberBillCountAmountDouble = 0.0;
        boolean memberBillCountType1 = false;
        int memberBillCountType = 0;
        com.telvavan.ugou.model.MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas memberBillCount = this.memberBillCount;

        if ((dirtyFlags & 0x3L) != 0) {

            if (memberBillCount != null) {
                // read memberBillCount.amount
                memberBillCountAmountDouble = memberBillCount.amount;
                // read memberBillCount.billtime
                memberBillCountBilltime = memberBillCount.billtime;
                // read memberBillCount.type
                memberBillCountType = memberBillCount.type;
                // read memberBillCount.descript
                memberBillCountDescript = memberBillCount.descript;
            }


            // read (memberBillCount.type) == (1)
            memberBillCountType1 = (memberBillCountType) == (1);
            // Picks the sign branch for this pass. For example, type 1 sets 0x8 and type 2 sets
            // 0x4; exactly one of the two is set whenever 0x3 is dirty.
            if ((dirtyFlags & 0x3L) != 0) {
                if (memberBillCountType1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        // 0xc is 0x4 | 0x8, so the price is formatted once and shared by whichever sign branch
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {

            // read com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCount.amount)
            resourceIntToStringMemberBillCountAmount = com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCountAmountDouble);

            if ((dirtyFlags & 0x8L) != 0) {


                // read @string/add + com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCount.amount)
                resourceIntToStringMemberBillCountAmountTvAmountAndroidStringAddMemberBillCountAmount = (tvAmount.getResources().getString(R.string.add)) + (resourceIntToStringMemberBillCountAmount);
            }
            if ((dirtyFlags & 0x4L) != 0) {


                // read @string/subtract + com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCount.amount)
                memberBillCountType1TvAmountAndroidStringAddTvAmountAndroidStringSubtract = (tvAmount.getResources().getString(R.string.subtract)) + (resourceIntToStringMemberBillCountAmount);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // read (memberBillCount.type) == (1) ? @string/add + com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCount.amount) : @string/subtract + com.telvavan.ugou.utils.CommonUtils.formatPrice(memberBillCount.amount)
            memberBillCountAmount = ((memberBillCountType1) ? (resourceIntToStringMemberBillCountAmountTvAmountAndroidStringAddMemberBillCountAmount) : (memberBillCountType1TvAmountAndroidStringAddTvAmountAndroidStringSubtract));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are written together whenever 0x1 or 0x2 was dirty, including null
            // values for a null entry.
            TextViewBindingAdapter.setText(this.tvAmount, memberBillCountAmount);
            TextViewBindingAdapter.setText(this.tvDescript, memberBillCountDescript);
            TextViewBindingAdapter.setText(this.tvBillTime, memberBillCountBilltime);
        }
    }

    public static ItemBillDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's name; any other tag, or none, throws.
        if (!"layout/item_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillDetailBinding(bindingComponent, view);
    }
}
