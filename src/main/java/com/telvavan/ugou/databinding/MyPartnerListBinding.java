/*
 * Binds a friend list row to one ListBean item. It shows a round avatar loaded through
 * BindingAdapters.bindCircleImageUrl, the user name, and the phone number. When the number is
 * empty, the not_binding_mobile resource text is shown instead. setItem stores the item, sets bit
 * 0x1 and requests a rebind; invalidateAll sets 0x2 and runs once from the constructor.
 * executeBindings snapshots and clears the bits, then rewrites all three views when either bit is
 * set. The item is not observed, so edits to its fields appear only after another setItem or
 * invalidateAll.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.ui.view.CircleImageView;

public class MyPartnerListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final CircleImageView avatarView;
    public final TextView nameView;
    private final RelativeLayout rootLayout;
    private final TextView phoneView;
    // variables
    private com.telvavan.ugou.model.FriendListData.DataBean.PageBean.ListBean item;
    // runtime
    private long dirtyFlags = -1L;

    public MyPartnerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots located by tag: 0 is the root, 1 the avatar, 2 the name and 3 the phone.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarView = (com.telvavan.ugou.ui.view.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneView = (android.widget.TextView) bindings[3];
        this.phoneView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR; 0x2 lies within the 0x3 mask that gates
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        boolean variableSet = true;
        // Id 95 is the item variable; other ids return false, and an object of another type fails
        // the cast.
        if (95 == variableId) {
            setItem((com.telvavan.ugou.model.FriendListData.DataBean.PageBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.telvavan.ugou.model.FriendListData.DataBean.PageBean.ListBean Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses when it reads and clears the
            // flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed atomically, so a setItem arriving mid-bind is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.telvavan.ugou.model.FriendListData.DataBean.PageBean.ListBean item = this.item;
        boolean phoneNumIsEmpty = false;
        java.lang.String phoneText = null;
        java.lang.String itemUserPic = null;
        java.lang.String itemPhoneNum = null;
        java.lang.String itemUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the picture URL, phone and name all null. The phone is then
                // treated as empty, and the placeholder text is shown.
                if (item != null) {
                    // read item.userPic
                    itemUserPic = item.userPic;
                    // read item.phoneNum
                    itemPhoneNum = item.phoneNum;
                    // read item.userName
                    itemUserName = item.userName;
                }

                // read TextUtils.isEmpty(item.phoneNum)
                phoneNumIsEmpty = android.text.TextUtils.isEmpty(itemPhoneNum);
            // Records in the local copy whether the phone was empty (0x8) or not (0x4); the text
            // choice below tests the boolean directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneNumIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a null or "" phone number shows the not_binding_mobile resource text, while
            // any non-empty number is shown unchanged.
            phoneText = ((phoneNumIsEmpty) ? (phoneView.getResources().getString(R.string.not_binding_mobile)) : (itemPhoneNum));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phoneText);
            // The avatar URL goes to bindCircleImageUrl on every refresh, including null when the
            // item is null.
            com.telvavan.ugou.utils.BindingAdapters.bindCircleImageUrl(this.avatarView, itemUserPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemUserName);
        }
    }

    public static MyPartnerListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws RuntimeException.
        if (!"layout/item_my_partner_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPartnerListBinding(bindingComponent, view);
    }
}
