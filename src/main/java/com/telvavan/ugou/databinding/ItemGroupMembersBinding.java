/*
 * Holds the root, icon and name views of one group-member cell and copies a MemberDatas' image URL
 * and name into them. setMemberDatas raises bit 1 and asks for a rebind, while invalidateAll sets
 * bit 2 alone. executeBindings later takes and clears the bits under the lock. If any bit is set
 * and the data is non-null, it passes the URL to BindingAdapters.bindImageUrl and the name to the
 * text adapter. The constructor ends with invalidateAll, so the first pass runs even before any
 * data is set.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.utils.BindingAdapters;

/**
 * One cell of the group member grid: the member's picture and name. Bit 1 marks new memberDatas,
 * bit 2 a full invalidation.
 */
public class ItemGroupMembersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both null: there are no included layouts and no views looked up by id, so mapBindings finds
     * all three views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final ImageView memberIcon;
    public final TextView memberName;
    private MemberDatas memberDatas;
    private long dirtyFlags = -1L;

    public ItemGroupMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then icon and name; the indexes must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag only served to find the view during mapping, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        this.memberIcon = (ImageView) bindings[1];
        this.memberIcon.setTag(null);
        this.memberName = (TextView) bindings[2];
        this.memberName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemGroupMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a view with a null tag also fails and throws
        // instead of crashing.
        if (!"layout/item_group_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupMembersBinding(bindingComponent, view);
    }

    /**
     * The value is stored before the bit is raised. Passing null still schedules a pass, but
     * executeBindings then skips both views and they keep their old picture and name.
     */
    public void setMemberDatas(MemberDatas MemberDatas) {
        this.memberDatas = MemberDatas;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.telvavan.ugou.BR.memberDatas);
        super.requestRebind();
    }

    public MemberDatas getMemberDatas() {
        return memberDatas;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock, so a setter called during the pass marks bits for the
        // next pass rather than having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberDatas memberDatas = this.memberDatas;
        // Mask 3 covers bit 1 (new data) and bit 2 (invalidate); after the constructor the flags
        // are 2, and 2 & 3 = 2, so the views are filled once data exists.
        if ((dirtyFlags & 3) != 0 && memberDatas != null) {
            BindingAdapters.bindImageUrl(this.memberIcon, memberDatas.getGroup_member_img());
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, memberDatas.getGroup_member_name());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bit 1 is dropped, which is harmless because
            // both bits lead to the same work.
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
        // Only the memberDatas id is accepted; any other id returns false to tell the caller it
        // was not taken.
        if (com.telvavan.ugou.BR.memberDatas == variableId) {
            setMemberDatas((MemberDatas) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
