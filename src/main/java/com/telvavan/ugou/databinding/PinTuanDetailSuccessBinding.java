/*
 * Binds the layout tagged "layout/fragment_pin_tuan_detail_success_0" and shows two strings from a
 * Group object, statusStr and godsName, in two TextViews. The constructor pulls 26 view slots from
 * mapBindings, stores them in fields and invalidates everything so a first pass is scheduled.
 * Assigning a group through setGroup, or a change notice from that registered object, sets dirty
 * bit 0x1. executeBindings takes the dirty bits under the lock, resets them and rewrites both
 * texts together. bind validates the root tag before it creates the binding.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.ui.view.CircleImageView;

public class PinTuanDetailSuccessBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so no include table is passed on.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Resource id to bindings-array slot. Slots 0, 1 and 2 (root, status text and name text) are
     * absent; the constructor clears their tags after reading them, so they are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_group_msg, 3);
        sViewsWithIds.put(R.id.rl_1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.tv_is_tuanzhang1, 6);
        sViewsWithIds.put(R.id.rl_2, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.tv_is_tuanzhang2, 9);
        sViewsWithIds.put(R.id.rl_3, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.tv_is_tuanzhang3, 12);
        sViewsWithIds.put(R.id.rl_4, 13);
        sViewsWithIds.put(R.id.iv4, 14);
        sViewsWithIds.put(R.id.tv_is_tuanzhang4, 15);
        sViewsWithIds.put(R.id.rl_5, 16);
        sViewsWithIds.put(R.id.iv5, 17);
        sViewsWithIds.put(R.id.tv_is_tuanzhang5, 18);
        sViewsWithIds.put(R.id.rl_6, 19);
        sViewsWithIds.put(R.id.iv6, 20);
        sViewsWithIds.put(R.id.tv_is_tuanzhang6, 21);
        sViewsWithIds.put(R.id.ll_goods, 22);
        sViewsWithIds.put(R.id.tv_shouhuoren, 23);
        sViewsWithIds.put(R.id.tv_shouhuo_address, 24);
        sViewsWithIds.put(R.id.tv_can_tuan_time, 25);
    }
    // views
    public final CircleImageView memberAvatar1;
    public final CircleImageView memberAvatar2;
    public final CircleImageView memberAvatar3;
    public final CircleImageView memberAvatar4;
    public final CircleImageView memberAvatar5;
    public final CircleImageView memberAvatar6;
    public final LinearLayout goodsLayout;
    // variables
    private PayFinishOrderBean.PayFinishOrderData.Group group;
    /**
     * Set to -1 (every bit) at first, so pending work is reported before the constructor narrows
     * it to 0x2. Bit 0x1 marks a group change and 0x2 a full invalidate, and both fall inside the
     * 0x3 mask used by executeBindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    private final TextView godsNameText;
    public final RelativeLayout memberLayout1;
    public final RelativeLayout memberLayout2;
    public final RelativeLayout memberLayout3;
    public final RelativeLayout memberLayout4;
    public final RelativeLayout memberLayout5;
    public final RelativeLayout memberLayout6;
    public final TextView canTuanTimeText;
    public final TextView groupMsg;
    public final TextView tuanzhangLabel1;
    public final TextView tuanzhangLabel2;
    public final TextView tuanzhangLabel3;
    public final TextView tuanzhangLabel4;
    public final TextView tuanzhangLabel5;
    public final TextView tuanzhangLabel6;
    public final TextView shippingAddressText;
    public final TextView receiverNameText;


    public PinTuanDetailSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, holds the Group registration.
        super(bindingComponent, root, 1);
        // 26 slots cover indices 0 to 25; 25 is the largest slot in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includes, sViewsWithIds);
        this.memberAvatar1 = (CircleImageView) bindings[5];
        this.memberAvatar2 = (CircleImageView) bindings[8];
        this.memberAvatar3 = (CircleImageView) bindings[11];
        this.memberAvatar4 = (CircleImageView) bindings[14];
        this.memberAvatar5 = (CircleImageView) bindings[17];
        this.memberAvatar6 = (CircleImageView) bindings[20];
        this.goodsLayout = (LinearLayout) bindings[22];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the status TextView and slot 2 the goods-name TextView; both have their tags
        // cleared because they are bound views.
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.godsNameText = (TextView) bindings[2];
        this.godsNameText.setTag(null);
        this.memberLayout1 = (RelativeLayout) bindings[4];
        this.memberLayout2 = (RelativeLayout) bindings[7];
        this.memberLayout3 = (RelativeLayout) bindings[10];
        this.memberLayout4 = (RelativeLayout) bindings[13];
        this.memberLayout5 = (RelativeLayout) bindings[16];
        this.memberLayout6 = (RelativeLayout) bindings[19];
        this.canTuanTimeText = (TextView) bindings[25];
        this.groupMsg = (TextView) bindings[3];
        this.tuanzhangLabel1 = (TextView) bindings[6];
        this.tuanzhangLabel2 = (TextView) bindings[9];
        this.tuanzhangLabel3 = (TextView) bindings[12];
        this.tuanzhangLabel4 = (TextView) bindings[15];
        this.tuanzhangLabel5 = (TextView) bindings[18];
        this.tuanzhangLabel6 = (TextView) bindings[21];
        this.shippingAddressText = (TextView) bindings[24];
        this.receiverNameText = (TextView) bindings[23];
        // Links this binding to the root view so the binding can be found from it.
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass sets both texts, from null if no group has been
        // supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2, which the 0x3 mask still treats as dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 65:
                setGroup((PayFinishOrderBean.PayFinishOrderData.Group) variable);
                return true;
        }
        return false;
    }

    public void setGroup(PayFinishOrderBean.PayFinishOrderData.Group Group) {
        // updateRegistration points observable slot 0 at the new group, replacing the previous
        // one, so later notices from it arrive with localFieldId 0. The method then marks 0x1,
        // announces property 65 and asks for a rebind.
        updateRegistration(0, Group);
        this.group = Group;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGroup((PayFinishOrderBean.PayFinishOrderData.Group) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the group dirty. Notices for other field ids return false, and both
     * texts stay as they are.
     */
    private boolean onChangeGroup(PayFinishOrderBean.PayFinishOrderData.Group Group, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and resetting under the lock lets a change made during the pass set
        // new bits that a later pass will handle.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String groupStatusStr = null;
        String groupGodsName = null;
        PayFinishOrderBean.PayFinishOrderData.Group group = this.group;

        // Either bit qualifies. Example: flags 0x1 or 0x2 AND 0x3 give a non-zero result, so both
        // strings are re-read; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null group both strings stay null, and both TextViews receive null text.
            if (group != null) {
                // read group.statusStr
                groupStatusStr = group.statusStr;
                // read group.godsName
                groupGodsName = group.godsName;
            }
        }
        // The two texts always update together, because both are guarded by the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, groupStatusStr);
            TextViewBindingAdapter.setText(this.godsNameText, groupGodsName);
        }
    }

    /**
     * Refuses any view whose tag differs from the success layout's tag by throwing a
     * RuntimeException that shows the wrong tag.
     */
    public static PinTuanDetailSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pin_tuan_detail_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinTuanDetailSuccessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
