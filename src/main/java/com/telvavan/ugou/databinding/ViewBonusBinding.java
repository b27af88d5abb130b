/*
 * Binds one member-level record to three text views: the title, a status string picked from
 * rewardStatus, and the coupon text. The record arrives through setMemberLevel, or setVariable
 * with id 45, and is observed as local field 0. Setting it or changing it sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the object's lock and
 * writes the three texts when either bit is set. llBg and tvContent are exposed without bound
 * values.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.MemberLevelUpRecordData;

public class ViewBonusBinding extends ViewDataBinding {

    private MemberLevelUpRecordData.Data.MemberLevelData memberLevel;
    public final LinearLayout llBg;
    private final LinearLayout rootLayout;
    private final TextView title;
    private final TextView statusText;
    private final TextView couponText;

    public final TextView tvContent;
    /**
     * Pending bits, always accessed inside synchronized(this); the initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_bg, 4);
        // Views without binding expressions are found by id: ll_bg in slot 4, tv_content in slot
        // 5.
        viewIdMap.put(R.id.tv_content, 5);
    }

    public ViewBonusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.llBg = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.couponText = (TextView) bindings[3];
        this.couponText.setTag(null);
        // tvContent was located by id rather than by tag, and its tag is left as is.
        this.tvContent = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ViewBonusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of binding a different
        // layout.
        if (!"layout/view_bonus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBonusBinding(bindingComponent, view);
    }

    // Field id 0 means any property of the observed member level changed.
    private boolean onChangeMemberLevel(MemberLevelUpRecordData.Data.MemberLevelData MemberLevel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                // Returning true lets the base class schedule a rebind; other field ids return
                // false.
                return true;
        }
        return false;
    }

    public void setMemberLevel(MemberLevelUpRecordData.Data.MemberLevelData MemberLevel) {
        // Observes the new record as local field 0 and stops observing the previous one; a null
        // record leaves nothing observed, and the texts fall back to defaults.
        updateRegistration(0, MemberLevel);
        this.memberLevel = MemberLevel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 45 is the variable id of the member level
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberLevel((MemberLevelUpRecordData.Data.MemberLevelData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails the cast.
        if (45 == variableId) {
            setMemberLevel((MemberLevelUpRecordData.Data.MemberLevelData) variable);
        }else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops a pending 0x1 bit, which changes nothing, since executeBindings
            // tests both bits with the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        String coupon = null;
        int rewardStatus = 0;
        String memberLevelTitle = null;
        synchronized(this) {
            // Take and clear under the lock, so a change arriving mid-pass sets a new bit and
            // another pass follows.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusTextRewardStatusResource = null;

        MemberLevelUpRecordData.Data.MemberLevelData MemberLevel = memberLevel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record, coupon and title stay null and rewardStatus stays 0, which
                // selects R.string.weifafang.
                if (MemberLevel != null) {
                    coupon = MemberLevel.coupon;
                    rewardStatus = MemberLevel.rewardStatus;
                    memberLevelTitle = MemberLevel.title;
                }


            // Only exactly 1 selects R.string.yifafang; every other value selects
            // R.string.weifafang.
            boolean rewardStatusEnabled = (rewardStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(rewardStatusEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            statusTextRewardStatusResource = ((rewardStatusEnabled) ? (statusText.getResources().getString(R.string.yifafang)) : (statusText.getResources().getString(R.string.weifafang)));
        }

        if ((0x3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, memberLevelTitle);
            TextViewBindingAdapter.setText(this.statusText, statusTextRewardStatusResource);
            // Unlike ViewBonus1Binding, a null coupon has no R.string.empty fallback and is passed
            // straight to setText.
            TextViewBindingAdapter.setText(this.couponText, coupon);
        }

    }
}
