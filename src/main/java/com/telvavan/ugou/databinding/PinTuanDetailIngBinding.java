/*
 * Connects the views of the layout tagged "layout/fragment_pin_tuan_detail_ing_0" to fields and
 * fills one TextView from a Group object's godsName. The constructor gets a 26-slot array of views
 * from mapBindings, casts each slot into its field, and calls invalidateAll so the first binding
 * pass runs. setGroup, or a change notice from the registered Group, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the object lock
 * and writes the text. bind checks the root's tag before it builds the object.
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

public class PinTuanDetailIngBinding extends ViewDataBinding {

    /**
     * No included sub-layouts exist here, so mapBindings gets a null include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. Slots 0 and 1 (root and name
     * text) are not in this table; the constructor reads them from the array and clears their
     * tags, so they are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_pintuan_status, 2);
        sViewsWithIds.put(R.id.tv_group_msg, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_invite_friend, 5);
        sViewsWithIds.put(R.id.rl_1, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.tv_is_tuanzhang1, 8);
        sViewsWithIds.put(R.id.rl_2, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.tv_is_tuanzhang2, 11);
        sViewsWithIds.put(R.id.rl_3, 12);
        sViewsWithIds.put(R.id.iv3, 13);
        sViewsWithIds.put(R.id.tv_is_tuanzhang3, 14);
        sViewsWithIds.put(R.id.rl_4, 15);
        sViewsWithIds.put(R.id.iv4, 16);
        sViewsWithIds.put(R.id.tv_is_tuanzhang4, 17);
        sViewsWithIds.put(R.id.rl_5, 18);
        sViewsWithIds.put(R.id.iv5, 19);
        sViewsWithIds.put(R.id.tv_is_tuanzhang5, 20);
        sViewsWithIds.put(R.id.rl_6, 21);
        sViewsWithIds.put(R.id.iv6, 22);
        sViewsWithIds.put(R.id.tv_is_tuanzhang6, 23);
        sViewsWithIds.put(R.id.ll_goods, 24);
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
     * Starts as -1 (all bits set), so hasPendingBindings is true until the first pass. Bit 0x1
     * means the group changed and 0x2 means everything is invalid; executeBindings tests both with
     * the mask 0x3.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView godsNameText;
    public final RelativeLayout memberLayout1;
    public final RelativeLayout memberLayout2;
    public final RelativeLayout memberLayout3;
    public final RelativeLayout memberLayout4;
    public final RelativeLayout memberLayout5;
    public final RelativeLayout memberLayout6;
    public final TextView canTuanTimeText;
    public final TextView groupMsg;
    public final TextView inviteFriend;
    public final TextView tuanzhangLabel1;
    public final TextView tuanzhangLabel2;
    public final TextView tuanzhangLabel3;
    public final TextView tuanzhangLabel4;
    public final TextView tuanzhangLabel5;
    public final TextView tuanzhangLabel6;
    public final TextView pintuanStatus;
    public final TextView tvTime;


    public PinTuanDetailIngBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, local field id 0, which setGroup uses for the Group
        // object.
        super(bindingComponent, root, 1);
        // The array holds 26 entries, indices 0 to 25, matching the highest slot number (25) in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includes, sViewsWithIds);
        this.memberAvatar1 = (CircleImageView) bindings[7];
        this.memberAvatar2 = (CircleImageView) bindings[10];
        this.memberAvatar3 = (CircleImageView) bindings[13];
        this.memberAvatar4 = (CircleImageView) bindings[16];
        this.memberAvatar5 = (CircleImageView) bindings[19];
        this.memberAvatar6 = (CircleImageView) bindings[22];
        this.goodsLayout = (LinearLayout) bindings[24];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and godsNameText are the bound views, and their tags are cleared once they have
        // been found.
        this.rootLayout.setTag(null);
        this.godsNameText = (TextView) bindings[1];
        this.godsNameText.setTag(null);
        this.memberLayout1 = (RelativeLayout) bindings[6];
        this.memberLayout2 = (RelativeLayout) bindings[9];
        this.memberLayout3 = (RelativeLayout) bindings[12];
        this.memberLayout4 = (RelativeLayout) bindings[15];
        this.memberLayout5 = (RelativeLayout) bindings[18];
        this.memberLayout6 = (RelativeLayout) bindings[21];
        this.canTuanTimeText = (TextView) bindings[25];
        this.groupMsg = (TextView) bindings[3];
        this.inviteFriend = (TextView) bindings[5];
        this.tuanzhangLabel1 = (TextView) bindings[8];
        this.tuanzhangLabel2 = (TextView) bindings[11];
        this.tuanzhangLabel3 = (TextView) bindings[14];
        this.tuanzhangLabel4 = (TextView) bindings[17];
        this.tuanzhangLabel5 = (TextView) bindings[20];
        this.tuanzhangLabel6 = (TextView) bindings[23];
        this.pintuanStatus = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[4];
        // Stores this binding on the root view so that the binding can be found from the view
        // later.
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass writes godsNameText even while group is still null
        // (the text is then set from null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of OR-ing it, so a full invalidate replaces pending bits
            // with 0x2; that bit still falls inside the 0x3 mask.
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

    /**
     * updateRegistration ties observable slot 0 to the new object, so its change notices reach
     * onFieldChange with localFieldId 0. Then bit 0x1 is set, property 65 is announced and a
     * rebind is requested.
     */
    public void setGroup(PayFinishOrderBean.PayFinishOrderData.Group Group) {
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
     * Only fieldId 0 marks the group dirty; notices for any other field id return false and leave
     * the text as it is.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String groupGodsName = null;
        PayFinishOrderBean.PayFinishOrderData.Group group = this.group;

        // Example: after setGroup the flags are 0x1, and 0x1 & 0x3 = 0x1 is not zero, so godsName
        // is read. After invalidateAll, 0x2 & 0x3 = 0x2 also qualifies.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null group leaves groupGodsName null, so the TextView is given null text.
            if (group != null) {
                // read group.godsName
                groupGodsName = group.godsName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.godsNameText, groupGodsName);
        }
    }

    /**
     * Throws RuntimeException naming the actual tag unless the view carries this layout's tag;
     * otherwise it builds the binding on that view.
     */
    public static PinTuanDetailIngBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pin_tuan_detail_ing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PinTuanDetailIngBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): null
    flag mapping end*/
}
