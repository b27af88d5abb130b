/*
 * Binds one friend-request row from an IMFriendListData ListBean: the avatar URL, nickname,
 * description, a time string and three visibilities that depend on status. The item is supplied
 * through setItem or setVariable with id 19 and is not observed, so edits to its fields appear
 * only after setItem is called again or invalidateAll runs. executeBindings reads and clears
 * dirtyFlags, where bit 1 marks a new item and bit 2 a full refresh. It then derives local branch
 * bits from friendStatus to choose which time field to read.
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

import com.telvavan.ugou.model.IMFriendListData;
import com.telvavan.ugou.ui.view.CircleImageView;
import com.telvavan.ugou.utils.BindingAdapters;

public class ItemValidationImpartnerBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView acceptedText;
    public final ImageView acceptedIcon;
    public final CircleImageView avatar;
    public final TextView desc;
    public final TextView name;
    public final TextView timeText;
    public final TextView pendingText;
    private IMFriendListData.DataBean.PageBean.ListBean item;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemValidationImpartnerBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: the item is a plain object, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven bound children at 1 to 7, found through their
        // binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.acceptedText = (TextView) bindings[2];
        this.acceptedText.setTag(null);
        this.avatar = (CircleImageView) bindings[3];
        this.avatar.setTag(null);
        this.desc = (TextView) bindings[5];
        this.desc.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[4];
        this.name.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.pendingText = (TextView) bindings[6];
        this.pendingText.setTag(null);
        this.acceptedIcon = (ImageView) bindings[7];
        this.acceptedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; either bit 1 or bit 2 passes the masks of 3 in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemCreateTimeStr = null;
        String itemEchoTimeStr = null;
        String itemTimeText = null;
        IMFriendListData.DataBean.PageBean.ListBean listBean = this.item;
        String itemFriendHead = null;
        // Stays 0 when item is null, which takes the status-0 path below: pendingText visible, the
        // accepted views gone and every text null.
        int itemFriendStatus = 0;
        String itemDesc = null;
        String itemFriendNickName = null;
        int itemFriendStatusIntAccepted = 0;
        int itemFriendStatusIntRefused = 0;
        int itemFriendStatusIntNeedConfirm = 0;
        int acceptedTextVISIBEGONE = 0;
        int refusedVisibility = 0;
        if ((3 & dirtyFlags) != 0) {
            if (listBean != null) {
                itemFriendHead = listBean.friendHead;
                itemFriendStatus = listBean.friendStatus;
                itemDesc = listBean.desc;
                itemFriendNickName = listBean.friendNickName;
            }
            // friendStatus 0 sets Accepted, 1 sets Refused and 2 sets NeedConfirm; any other value
            // leaves all three at 0.
            itemFriendStatusIntAccepted = itemFriendStatus == 0 ? 1 : 0;
            itemFriendStatusIntRefused = itemFriendStatus == 1 ? 1 : 0;
            itemFriendStatusIntNeedConfirm = itemFriendStatus == 2 ? 1 : 0;
            if ((3 & dirtyFlags) != 0) {
                if (itemFriendStatusIntAccepted != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((3 & dirtyFlags) != 0) {
                if (itemFriendStatusIntRefused != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Bits 4 and 8 set here gate the time reads below: bit 4 when the status is 2, bit 8
            // otherwise.
            if ((3 & dirtyFlags) != 0) {
                if (itemFriendStatusIntNeedConfirm != 0) {
                    dirtyFlags |= 4;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for status 0, acceptedTextVISIBEGONE is 0
            // and refusedVisibility is 8.
            acceptedTextVISIBEGONE = itemFriendStatusIntAccepted != 0 ? 0 : 8;
            refusedVisibility = itemFriendStatusIntRefused != 0 ? 0 : 8;
        }
        // Each read needs both the item and its branch bit, so a null item leaves both strings
        // null.
        if ((8 & dirtyFlags) != 0 && listBean != null) {
            itemCreateTimeStr = listBean.createTimeStr;
        }
        if ((4 & dirtyFlags) != 0 && listBean != null) {
            itemEchoTimeStr = listBean.echoTimeStr;
        }
        if ((3 & dirtyFlags) != 0) {
            // Example: friendStatus 2 sets bit 4, so echoTimeStr is read and shown; status 0 or 1
            // sets bit 8 and shows createTimeStr instead.
            itemTimeText = itemFriendStatusIntNeedConfirm != 0 ? itemEchoTimeStr : itemCreateTimeStr;
        }
        if ((3 & dirtyFlags) != 0) {
            // acceptedText and acceptedIcon both take refusedVisibility, so they appear only for
            // friendStatus 1, while pendingText appears only for friendStatus 0.
            this.acceptedText.setVisibility(refusedVisibility);
            BindingAdapters.bindImageUrl(this.avatar, itemFriendHead);
            TextViewBindingAdapter.setText(this.desc, itemDesc);
            TextViewBindingAdapter.setText(this.name, itemFriendNickName);
            TextViewBindingAdapter.setText(this.timeText, itemTimeText);
            this.pendingText.setVisibility(acceptedTextVISIBEGONE);
            this.acceptedIcon.setVisibility(refusedVisibility);
        }
    }

    public void setItem(IMFriendListData.DataBean.PageBean.ListBean item) {
        // There is no updateRegistration call, so later edits to the ListBean are not observed.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 19 is the variable id matched in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 19:
                setItem((IMFriendListData.DataBean.PageBean.ListBean) variable);
                return true;
            default:
                return false;
        }
    }

    public static ItemValidationImpartnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws, naming the tag found, unless the root is tagged
        // layout/item_validation_impartner_0.
        if ("layout/item_validation_impartner_0".equals(view.getTag())) {
            return new ItemValidationImpartnerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
