/*
 * Binds the group chat info screen to a GroupMembersViewModel presenter. Its member adapter fills
 * the member grid, and four click listeners forward taps to it. The current member's group data
 * and role drive the group name, a member-count label and whether the remove row is shown. Five
 * observer slots follow the chain from presenter to groupMemberInfo field to member to role and
 * group data, and a change at any link sets its own dirty bit. executeBindings takes the flags,
 * recomputes only the values whose bits are set, and writes each view under the mask of the bits
 * it depends on. Listener objects are created once and then pointed at the current presenter.
 */
package com.telvavan.ugou.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.model.GroupMemberInfoData;
import com.telvavan.ugou.model.RoleData;
import com.telvavan.ugou.ui.message.adapter.GroupMembersAdapter;
import com.telvavan.ugou.ui.message.presenter.GroupMembersViewModel;

public class GroupChatInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the inner LinearLayout is looked up by id, at slot 8; slots 0 to 7 are tagged views
        // that receive text, visibility, listeners or the adapter.
        sViewsWithIds.put(R.id.activity_group_chat_info, 8);
    }

    // views
    private final com.telvavan.ugou.ui.view.GetFocusScrollView mboundView0;
    public final LinearLayout rootLayout;
    private final LinearLayout mboundView6;
    private final TextView mboundView2;
    private final LinearLayout mboundView7;
    private final RelativeLayout mboundView1;
    private final RelativeLayout mboundView3;
    private final TextView mboundView4;
    private final com.telvavan.ugou.ui.view.NoScrollGridView memberGrid;
    // variables
    private GroupMembersViewModel mPresenter;
    /**
     * The four listener instances are cached and reused across passes; a pass only swaps the
     * presenter they forward to.
     */
    private GroupNameClickListener mGroupNameClickListener;
    private RemoveFriendClickListener mRemoveFriendClickListener;
    private MembersListClickListener mMembersListClickListener;
    private SelectRemoveClickListener mSelectRemoveClickListener;
    /**
     * -1 sets all bits so a pass is pending before the constructor's invalidateAll narrows it to
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public GroupChatInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five observer slots, matching the localFieldId cases handled in onFieldChange.
        super(bindingComponent, root, 5);
        // 9 is the root plus slots 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout  = ((LinearLayout) bindings[8] ) ;

        this.mboundView0 = ((com.telvavan.ugou.ui.view.GetFocusScrollView) bindings[0] );
        this.mboundView0.setTag(null);
        this.mboundView6 = ((LinearLayout) bindings[6] );
        this.mboundView6.setTag(null);
        this.mboundView2 = ((TextView) bindings[2] );
        this.mboundView2.setTag(null);
        this.mboundView7 = ((LinearLayout) bindings[7] );
        this.mboundView7.setTag(null);
        this.mboundView1 = ((RelativeLayout) bindings[1] );
        this.mboundView1.setTag(null);
        this.mboundView3 = ((RelativeLayout) bindings[3] );
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4] );
        this.mboundView4.setTag(null);
        this.memberGrid  = ((com.telvavan.ugou.ui.view.NoScrollGridView) bindings[5] ) ;
        this.memberGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupChatInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_group_chat_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupChatInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set only here and is part of every mask in executeBindings, so this
                // forces every value to be computed and every view written once.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 32 is the presenter variable's id, also sent through notifyPropertyChanged in
            // setPresenter; any other id returns false.
            case 32 :
                setPresenter((GroupMembersViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(GroupMembersViewModel Presenter) {
        // Slot 2 watches the presenter object itself; a new presenter moves the watcher, and its
        // own change notifications then set 0x4.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    // local field ids: 0 member field, 1 role, 2 presenter, 3 group data, 4 member
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberGroupMemberInfo((ObservableField) object, fieldId);
            case 1 :
                return onChangeMemberRole((RoleData) object, fieldId);
            case 2 :
                return onChangePresenter((GroupMembersViewModel) object, fieldId);
            case 3 :
                return onChangeMemberGroupData((GroupInfo) object, fieldId);
            case 4 :
                return onChangeMember((GroupMemberInfoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberGroupMemberInfo(ObservableField<GroupMemberInfoData> MemberGroupMemberInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMemberRole(RoleData MemberRole, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenter(GroupMembersViewModel Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMemberGroupData(GroupInfo MemberGroupData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Property 68 of GroupInfo sets 0x20, which only the group-name mask 0x7d includes, so
            // such a change refreshes the name but leaves the member count and remove row alone.
            case 68: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMember(GroupMemberInfoData Member, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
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
        GroupMembersViewModel Presenter = mPresenter;
        SelectRemoveClickListener selectRemoveListener = null;
        RemoveFriendClickListener removeFriendListener;
        int removeVisibility;
        GroupNameClickListener groupNameListener;
        GroupMembersAdapter MemberAdapter;
        String memberCountText;
        String MemberGroupDataGroupName;
        MembersListClickListener membersListListener;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x44 means the presenter was set or changed, or a full pass was requested; only then
            // are the adapter and listeners rebuilt. With a null presenter all five become null,
            // which detaches the click handlers and clears the grid adapter.
            if ((dirtyFlags & 0x44L) != 0 && Presenter != null) {
                MemberAdapter = Presenter.memberAdapter;
                if (mGroupNameClickListener == null) {
                    mGroupNameClickListener = new GroupNameClickListener();
                }
                // setValue returns the cached instance for a non-null presenter and null
                // otherwise, so a view only receives a listener that has a presenter to call.
                groupNameListener = mGroupNameClickListener.setValue(Presenter);
                if (mRemoveFriendClickListener == null) {
                    mRemoveFriendClickListener = new RemoveFriendClickListener();
                }
                removeFriendListener = mRemoveFriendClickListener.setValue(Presenter);
                if (mMembersListClickListener == null) {
                    mMembersListClickListener = new MembersListClickListener();
                }
                membersListListener = mMembersListClickListener.setValue(Presenter);
                if (mSelectRemoveClickListener == null) {
                    mSelectRemoveClickListener = new SelectRemoveClickListener();
                }
                selectRemoveListener = mSelectRemoveClickListener.setValue(Presenter);
            } else {
                MemberAdapter = null;
                groupNameListener = null;
                removeFriendListener = null;
                membersListListener = null;
                selectRemoveListener = null;
            }

            ObservableField<GroupMemberInfoData> MemberGroupMemberInfo = null;
            if (Presenter != null) {
                MemberGroupMemberInfo = Presenter.groupMemberInfo;
            }
            // Watching the ObservableField under slot 0 means a later set() on it raises 0x1,
            // which reruns the member-dependent work below.
            updateRegistration(0, MemberGroupMemberInfo);

            GroupMemberInfoData Member = null;
            if (MemberGroupMemberInfo != null) {
                Member = MemberGroupMemberInfo.get();
            }
            // The member itself is watched under slot 4, so its own change notifications raise
            // 0x10.
            updateRegistration(4, Member);

            // 0x57 is every bit the remove row depends on: full pass, member field, presenter,
            // member and role. The group data bits 0x8 and 0x20 are left out because visibility
            // never reads group data.
            if ((dirtyFlags & 0x57L) != 0) {
                RoleData MemberRole = null;
                if (Member != null) {
                    MemberRole = Member.getRoleData();
                }
                updateRegistration(1, MemberRole);

                // the remove entry is hidden while role.remove is 0
                boolean MemberBoolean = (MemberRole != null ? MemberRole.getRemove() : 0) == 0;
                if ((dirtyFlags & 0x57L) != 0) {
                    if (MemberBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A null member or null role counts as remove 0, so the row is hidden in that case
                // too.
                removeVisibility = MemberBoolean ? View.GONE : View.VISIBLE;
            } else {
                // This value is never applied, because the visibility write at the end is guarded
                // by the same 0x57 mask that gates this branch.
                removeVisibility = 0;
            }

            // 0x7d is every bit except role (0x2), since the name and count come from group data
            // and not from the role.
            if ((dirtyFlags & 0x7dL) != 0) {
                GroupInfo MemberGroupData = null;
                if (Member != null) {
                    MemberGroupData = Member.getGroupData();
                }
                updateRegistration(3, MemberGroupData);
                if (MemberGroupData != null) {
                    MemberGroupDataGroupName = MemberGroupData.getGroup_name();
                } else {
                    MemberGroupDataGroupName = null;
                }
                // 0x5d also drops 0x20, so a change of property 68 alone does not rebuild the
                // count label.
                if ((dirtyFlags & 0x5dL) != 0) {
                    int groupAmount = MemberGroupData != null ? MemberGroupData.getGroup_amount() : 0;
                    // With group_amount 12, the label is the left-parenthesis resource, then "12",
                    // then the right-parenthesis resource; with no group data the count shows 0.
                    String leftPart = this.mboundView4.getResources().getString(R.string.group_members_left_parenthesis)
                            + groupAmount;
                    memberCountText = leftPart + this.mboundView4.getResources().getString(R.string.right_parenthesis);
                } else {
                    memberCountText = null;
                }
            } else {
                memberCountText = null;
                MemberGroupDataGroupName = null;
            }
        } else {
            memberCountText = null;
            membersListListener = null;
            removeFriendListener = null;
            removeVisibility = 0;
            groupNameListener = null;
            MemberGroupDataGroupName = null;
            MemberAdapter = null;
        }

        // The listeners and adapter are applied under the same 0x44 mask that computed them, so
        // other changes never touch the click handlers.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView1.setOnClickListener(groupNameListener);
            this.mboundView3.setOnClickListener(membersListListener);
            this.memberGrid.setAdapter(MemberAdapter);
            this.mboundView6.setOnClickListener(removeFriendListener);
            this.mboundView7.setOnClickListener(selectRemoveListener);
        }
        if ((dirtyFlags & 0x7dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, MemberGroupDataGroupName);
        }
        if ((dirtyFlags & 0x5dL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, memberCountText);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            this.mboundView6.setVisibility(removeVisibility);
        }
    }
    // Listener Stub Implementations
    public static class GroupNameClickListener implements android.view.View.OnClickListener{
        private GroupMembersViewModel value;
        /**
         * Each listener stub forwards its click to the presenter stored here; returning null for a
         * null presenter keeps executeBindings from attaching a stub that has nothing to call.
         */
        public GroupNameClickListener setValue(GroupMembersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGroupNameClick(arg0);        }
    }
    public static class MembersListClickListener implements android.view.View.OnClickListener{
        private GroupMembersViewModel value;
        public MembersListClickListener setValue(GroupMembersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMembersListClick(arg0);        }
    }
    public static class RemoveFriendClickListener implements android.view.View.OnClickListener{
        private GroupMembersViewModel value;
        public RemoveFriendClickListener setValue(GroupMembersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemoveFriendClick(arg0);        }
    }
    public static class SelectRemoveClickListener implements android.view.View.OnClickListener{
        private GroupMembersViewModel value;
        public SelectRemoveClickListener setValue(GroupMembersViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectRemoveClick(arg0);        }
    }
}
