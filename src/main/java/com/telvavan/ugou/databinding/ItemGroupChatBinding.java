/*
 * Shows one group in the chat list. setGroupInfo, or setVariable with BR.groupInfo, stores the
 * GroupInfo, sets bit 1, notifies and requests a rebind. executeBindings then loads the group
 * picture URL into groupIcon via BindingAdapters.bindImageUrl and sets the group name text. With
 * no id map, mapBindings finds all three views (root, icon and name) by their binding tags, which
 * the constructor then clears.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.utils.BindingAdapters;

/**
 * One row of the group chat list: the group's picture and name. Bit 1 marks a new groupInfo,
 * bit 2 a full invalidation.
 */
public class ItemGroupChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because each view here is located by binding tag, none by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final ImageView groupIcon;
    public final TextView groupName;
    private GroupInfo groupInfo;
    /**
     * Bit 1 means a new groupInfo and bit 2 means a full invalidation; -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemGroupChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, icon and name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupIcon = (ImageView) bindings[1];
        this.groupIcon.setTag(null);
        this.groupName = (TextView) bindings[2];
        this.groupName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemGroupChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_group_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupChatBinding(bindingComponent, view);
    }

    public void setGroupInfo(GroupInfo GroupInfo) {
        this.groupInfo = GroupInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // The property notice goes out before the rebind is scheduled.
        notifyPropertyChanged(com.telvavan.ugou.BR.groupInfo);
        super.requestRebind();
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The local copy shadows the field; the field itself is read and zeroed under the
            // lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied into a local so that the null test and both reads below see one object even if
        // setGroupInfo runs meanwhile.
        GroupInfo groupInfo = this.groupInfo;
        // Mask 3 covers both bits. A null groupInfo skips the whole block, so the icon and name
        // keep whatever they showed before.
        if ((dirtyFlags & 3) != 0 && groupInfo != null) {
            BindingAdapters.bindImageUrl(this.groupIcon, groupInfo.getGroup_img());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupInfo.getGroup_name());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing; 2 & 3 is nonzero, so the next pass still rebinds any
            // stored groupInfo.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the BR.groupInfo id is accepted; every other id returns false and stores nothing.
        if (com.telvavan.ugou.BR.groupInfo == variableId) {
            setGroupInfo((GroupInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
