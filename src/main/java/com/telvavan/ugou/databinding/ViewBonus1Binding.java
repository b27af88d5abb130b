/*
 * Binds one member-level record to four text views: a title, a status string picked from
 * rewardStatus, and two reward texts that fall back to R.string.empty when their source is null.
 * setMemberLevel stores and observes the record and sets dirty bit 0x1. Property changes arriving
 * through onFieldChange set the same bit, and invalidateAll sets 0x2. executeBindings later takes
 * and clears the flags under the object's lock, and writes all four texts when either bit is set.
 * The ll_bg container is exposed but gets no bound values.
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

public class ViewBonus1Binding extends ViewDataBinding {

    private MemberLevelUpRecordData.Data.MemberLevelData memberLevel;
    public final LinearLayout llBg;
    private final LinearLayout rootLayout;
    private final TextView title;
    private final TextView statusText;
    private final TextView couponText;

    private final TextView rewardText;
    /**
     * Pending-work bits, always accessed inside synchronized(this): 0x1 for a new or changed
     * member level, 0x2 for invalidateAll. The constructor replaces the initial -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // ll_bg carries no binding expression, so it is found by id and lands in slot 5 of the
        // mapBindings array; slots 0 to 4 are the tagged views.
        viewIdMap.put(R.id.ll_bg, 5);
    }

    public ViewBonus1Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects, matching local field id 0 used by
        // updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.llBg = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.couponText = (TextView) bindings[3];
        this.couponText.setTag(null);
        this.rewardText = (TextView) bindings[4];
        this.rewardText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the fallback texts appear even before any member level is
        // set.
        invalidateAll();
    }

    public static ViewBonus1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag, including null, raises a RuntimeException instead of binding
        // the wrong layout.
        if (!"layout/view_bonus1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBonus1Binding(bindingComponent, view);
    }

    // Field id 0 means any property of the observed member level changed.
    private boolean onChangeMemberLevel(MemberLevelUpRecordData.Data.MemberLevelData MemberLevel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class schedule a rebind; other field ids return
                // false and change nothing.
                return true;
        }
        return false;
    }

    public void setMemberLevel(MemberLevelUpRecordData.Data.MemberLevelData MemberLevel) {
        // Moves the listener from the previous record to this one as local field 0, so this
        // record's property changes reach onFieldChange; a null record leaves nothing observed.
        updateRegistration(0, MemberLevel);
        this.memberLevel = MemberLevel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Assigning instead of OR-ing drops a pending 0x1 bit. That changes nothing, because
            // executeBindings tests both bits together through the 0x3 mask.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        String reward = null;
        int rewardStatus = 0;
        String reward2 = null;
        String memberLevelReward2 = null;
        synchronized(this) {
            // Take and clear under the lock: a change arriving while the views are written sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean memberLevelRewardEmpty = false;
        boolean reward2Empty = false;
        String statusTextRewardStatusResource = null;
        String rewardTextEmpty = null;
        String couponTextEmpty = null;

        MemberLevelUpRecordData.Data.MemberLevelData MemberLevel = memberLevel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record the defaults stay: both reward texts show R.string.empty, the
                // title is null, and status 0 yields R.string.weifafang.
                if (MemberLevel != null) {
                    reward = MemberLevel.reward;
                    rewardStatus = MemberLevel.rewardStatus;
                    memberLevelReward2 = MemberLevel.title;
                    reward2 = MemberLevel.reward2;
                }


                memberLevelRewardEmpty = (reward) == (null);


            // Only exactly 1 selects R.string.yifafang; 0, 2 or any other value selects
            // R.string.weifafang.
            boolean rewardStatusEnabled = (rewardStatus) == (1);


                reward2Empty = (reward2) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(memberLevelRewardEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rewardStatusEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reward2Empty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            statusTextRewardStatusResource = ((rewardStatusEnabled) ? (statusText.getResources().getString(R.string.yifafang)) : (statusText.getResources().getString(R.string.weifafang)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            couponTextEmpty = ((memberLevelRewardEmpty) ? (couponText.getResources().getString(R.string.empty)) : (reward));
            rewardTextEmpty = ((reward2Empty) ? (rewardText.getResources().getString(R.string.empty)) : (reward2));
        }

        if ((0x3L & dirtyFlags) != 0) {
            // memberLevelReward2 holds MemberLevel.title, so the title view shows the record's
            // title.
            TextViewBindingAdapter.setText(this.title, memberLevelReward2);
            TextViewBindingAdapter.setText(this.statusText, statusTextRewardStatusResource);
            TextViewBindingAdapter.setText(this.couponText, couponTextEmpty);
            TextViewBindingAdapter.setText(this.rewardText, rewardTextEmpty);
        }

    }
}
