/*
 * Binds one score detail row, a ListBean item, to three text views: remark, creation time and a
 * signed amount. setItem stores the item, sets bit 0x1 and requests a rebind. The item is not
 * registered as an observable, so later changes to its fields show only after another setItem or
 * invalidateAll. executeBindings picks the add or subtract string resource by item.type == 1,
 * appends CommonUtils.formatDecimal(item.score), and writes all three texts together.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.telvavan.ugou.R;

public class ActivityBillDetailChildcontentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvRemark;
    public final android.widget.TextView tvTime;
    /**
     * Read once per rebind; nothing listens for changes inside it.
     */
    private com.telvavan.ugou.model.ScoreDetailByMemberData.DataBean.PageBean.ListBean item;
    private final android.widget.LinearLayout llRoot;
    /**
     * Bits are 0x1 for the item and 0x2 for a full rebind; 0x4 and 0x8 are set only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillDetailChildcontentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange below has no cases and always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvAmount = (android.widget.TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[1];
        this.tvRemark.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @java.lang.Override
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
        // 45 is the item variable id, matching notifyPropertyChanged in setItem.
        if (45 == variableId) {
            setItem((com.telvavan.ugou.model.ScoreDetailByMemberData.DataBean.PageBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvavan.ugou.model.ScoreDetailByMemberData.DataBean.PageBean.ListBean item) {
        this.item = item;
        synchronized(this) {
            // 0x1 lies inside mask 0x3, so the next pass rewrites all three texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 for a null item, which then takes the subtract branch.
        int itemType = 0;
        java.lang.String itemRemark = null;
        java.lang.String itemCreateTime = null;
        int typeCom88uGouModelScoreDetailByMemberDataTypeIsInBooleanTrue = 0;
        java.lang.String stringFormatDecimalItemScoreTypeComCommonUtilsF = null;
        java.lang.String tvAmountResourcesGetStringAddStringFormatDecimalI = null;
        com.telvavan.ugou.model.ScoreDetailByMemberData.DataBean.PageBean.ListBean item = this.item;
        java.lang.String tvAmountResourcesGetStringSubtractStringFormatDec = null;

        // 0x3 means the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.remark
                    itemRemark = item.remark;
                    // read item.type
                    itemType = item.type;
                    // read item.createTime
                    itemCreateTime = item.createTime;
                }


                // read item.type == 1
                typeCom88uGouModelScoreDetailByMemberDataTypeIsInBooleanTrue = (itemType == 1) ? 1 : 0;
            // Sets exactly one local bit per pass, 0x8 for type 1 and 0x4 otherwise, which picks
            // which string below gets built.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeCom88uGouModelScoreDetailByMemberDataTypeIsInBooleanTrue != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc is true whenever the block above ran. A null item formats a score of 0.
        if ((dirtyFlags & 0xcL) != 0) {
                // read CommonUtils.formatDecimal(item.score)
                stringFormatDecimalItemScoreTypeComCommonUtilsF = com.telvavan.ugou.utils.CommonUtils.formatDecimal(item != null ? item.score : 0);

            // Type other than 1, for example score s with type 0 or 2: the subtract resource
            // followed by formatDecimal(s).
            if((dirtyFlags & 0x4L) != 0) {
                    // read @string/subtract
                    tvAmountResourcesGetStringSubtractStringFormatDec = tvAmount.getResources().getString(R.string.subtract) + stringFormatDecimalItemScoreTypeComCommonUtilsF;
            }
            // Type 1 with score s: the add resource followed by formatDecimal(s).
            if((dirtyFlags & 0x8L) != 0) {
                    // read @string/add
                    tvAmountResourcesGetStringAddStringFormatDecimalI = tvAmount.getResources().getString(R.string.add) + stringFormatDecimalItemScoreTypeComCommonUtilsF;
            }
        }
        // Only the string for the chosen branch is non-null, and the ternary picks that one. A
        // null item leaves remark and time null.
        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String tvAmountAndroidStringSubtractTvAmountAndroidStringAddIsIn = null;
                // read item.type == 1 ? @string/add + CommonUtils.formatDecimal(item.score) : @string/subtract + CommonUtils.formatDecimal(item.score)
                tvAmountAndroidStringSubtractTvAmountAndroidStringAddIsIn = typeCom88uGouModelScoreDetailByMemberDataTypeIsInBooleanTrue != 0 ? tvAmountResourcesGetStringAddStringFormatDecimalI : tvAmountResourcesGetStringSubtractStringFormatDec;

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmountAndroidStringSubtractTvAmountAndroidStringAddIsIn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, itemRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemCreateTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): tvAmount.getResources().getString(R.string.subtract) + CommonUtils.formatDecimal(item.score)
        flag 3 (0x8L): tvAmount.getResources().getString(R.string.add) + CommonUtils.formatDecimal(item.score)
    flag mapping end*/
    public static ActivityBillDetailChildcontentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view inflated from this layout and throws a RuntimeException that shows
        // the actual tag.
        if (!"layout/activity_bill_detail_childcontent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillDetailChildcontentBinding(bindingComponent, view);
    }

}
