/*
 * Backs the group-details screen: it loads a group's members from the server, saves them locally,
 * shows up to 25 of them and opens the screens that add, remove, list or rename. loadGroupMembers
 * remembers the group ID and runs the request on an IO thread, where GroupMembersSaveAction writes
 * a "200" reply to the local DAO. GroupMembersSuccessAction then updates groupMemberInfo and the
 * adapter on the main thread. The click handlers read groupMemberInfo and groupId, so they need a
 * successful load first. onActivityResult matches the request codes those handlers use: 4096
 * updates the name in place, and 4097 and 4098 reload the members.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.GroupInfo;
import com.telvavan.ugou.model.GroupMemberInfoBean;
import com.telvavan.ugou.model.GroupMemberInfoData;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.activity.ChangeGroupNameActivity;
import com.telvavan.ugou.ui.message.activity.ChatMembersActivity;
import com.telvavan.ugou.ui.message.activity.ConctactListActivity;
import com.telvavan.ugou.ui.message.adapter.GroupMembersAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupMembersViewModel extends LoadingViewModel {

    public GroupMembersAdapter memberAdapter = new GroupMembersAdapter();
    /**
     * Supplies the user ID that onAddMemberClick puts into the contact picker; it must be set and
     * hold a numeric ID before that click.
     */
    public ObservableField<UserInfo> currentUser = new ObservableField<>();
    private MessageApi apiService = ApiClient.createService(MessageApi.class);
    /**
     * Holds the latest successful reply data. It is set only in onLoadMembersResult and read by
     * the click handlers and onActivityResult.
     */
    public ObservableField<GroupMemberInfoData> groupMemberInfo = new ObservableField<>();

    /**
     * Group ID from the last loadGroupMembers call, reused by the remove handlers and by the
     * reload after request codes 4097 or 4098.
     */
    private String groupId;

    public GroupMembersViewModel(ActivityBaseViewBinding aBinding) {
        super(aBinding);
    }

    public void loadGroupMembers(String aGroupId) {
        this.groupId = aGroupId;
        checkNetwork();
        showLoading();
        // doOnNext sits after subscribeOn and before observeOn, so the local save runs on the IO
        // thread and finishes before the main-thread callback receives the same reply.
        mCompositeSubscription.add(apiService.getGroupMember(aGroupId)
                .subscribeOn(Schedulers.io())
                .doOnNext(GroupMembersSaveAction.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GroupMembersSuccessAction.create(this), GroupMembersErrorAction.create(this))
        );
    }

    final void onLoadMembersError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取群成员信息---出错了:" + throwable.getMessage());
    }

    /**
     * 获取群成员并保存本地
     */
    final void saveMembersLocally(GroupMemberInfoBean viewData) {
        LogUtils.error("获取群成员信息---保存群成员信息到本地");
        String errcode = viewData.getErrcode();
        GroupMemberInfoData data = viewData.getData();
        if ("200".equals(errcode)) {
            List<MemberDatas> memberList = data.getMemberDatas();
            // This runs off the main thread (see loadGroupMembers), so the DAO write does not
            // block the UI. Replies with a code other than "200" are not saved, and
            // onLoadMembersResult reports them later.
            this.controller.getDataRepository().getDaoProvider().getGroupMemberDao().saveMembers(memberList);// 保存本地
            LogUtils.error("获取群成员信息---保存群成员信息到本地---成功了");
        }
    }

    /**
     * 获取群成员
     */
    final void onLoadMembersResult(GroupMemberInfoBean viewData) {
        hideLoading();
        String errcode = viewData.getErrcode();
        GroupMemberInfoData data = viewData.getData();
        if ("200".equals(errcode)) {
            groupMemberInfo.set(data);
            List<MemberDatas> memberList = data.getMemberDatas();
            int members = memberList.size();
            LogUtils.error("共有群成员：" + members + ",移除成员权限为：" + data.getRoleData().getRemove());
            // Only the first 25 members are shown. For example, a group of 40 gives the adapter
            // items 0 to 24, while groupMemberInfo keeps all 40 for the full list screen.
            if (members > 25) {
                List<MemberDatas> list = new ArrayList<>();
                for (int i = 0; i < 25; i++) {
                    list.add(memberList.get(i));
                }
                memberAdapter.replaceData(list);
            } else {
                memberAdapter.replaceData(memberList);
            }
        } else {
            ToastUtils.showShortToast(data.getErrMsg());
        }
    }

    public void replaceMembers(List<MemberDatas> members) {
        this.memberAdapter.replaceData(members);
    }

    /**
     * 跳转到联系人列表页面（flag 2），带上当前用户
     */
    public void onAddMemberClick(View view) {

        Bundle bundle = new Bundle();

        bundle.putInt("flag", 2);

        ArrayList<MemberDatas> list = new ArrayList<MemberDatas>();
        MemberDatas data = new MemberDatas();
        // The current user is passed as the only entry. parseInt throws NumberFormatException if
        // the user ID is not a decimal integer.
        data.setGroup_member_id(Integer.parseInt(currentUser.get().getUserId()));
        list.add(data);

        bundle.putParcelableArrayList("memberDatas", list);
        ActivityUtils.startActivity(ConctactListActivity.class, bundle);
    }

    /**
     * 跳转到联系人列表页面（flag 4），返回后刷新群成员
     */
    public void onSelectRemoveClick(View view) {

        Bundle bundle = new Bundle();

        bundle.putInt("flag", 4);

        bundle.putString("tfgid", groupId);
        // The cast needs getMemberDatas to return an ArrayList, as putParcelableArrayList
        // requires. Request code 4097 makes onActivityResult reload the members on return.
        bundle.putParcelableArrayList("memberDatas", (ArrayList<MemberDatas>) groupMemberInfo.get().getMemberDatas());

        ActivityUtils.startActivityForResult(ConctactListActivity.class, 4097, bundle);
    }

    /**
     * 跳转到移除群成员页面（移除好友）
     */
    public void onRemoveFriendClick(View view) {

        Bundle bundle = new Bundle();

        bundle.putInt("flag", 3);

        ArrayList<MemberDatas> list = (ArrayList<MemberDatas>) groupMemberInfo.get().getMemberDatas();
        LogUtils.error("移除好友的点击事件--有：" + list.size());

        bundle.putString("tfgid", groupId);
        bundle.putParcelableArrayList("memberDatas", list);

        // Request code 4098 also triggers a reload in onActivityResult, whatever result code the
        // picker returns.
        ActivityUtils.startActivityForResult(ConctactListActivity.class, 4098, bundle);
    }

    /**
     * 修改群聊名
     */
    public void onGroupNameClick(View view) {
        Bundle bundle = new Bundle();
        GroupInfo groupInfo = groupMemberInfo.get().getGroupData();

        bundle.putString("group_name", groupInfo.getGroup_name());
        bundle.putInt("tfgid", groupInfo.getTfgid());

        // Request code 4096 lets onActivityResult copy the returned name into the group data
        // without reloading from the server.
        ActivityUtils.startActivityForResult(ChangeGroupNameActivity.class, 4096, bundle);
    }

    /**
     * 查看所有群成员列表
     */
    public void onMembersListClick(View view) {
        // Passes the full member list, not just the 25 shown, along with the group's member count.
        ArrayList<MemberDatas> memberDatas = (ArrayList<MemberDatas>) groupMemberInfo.get().getMemberDatas();
        int groupCount = groupMemberInfo.get().getGroupData().getGroup_amount();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("memberDatas", memberDatas);
        bundle.putInt("group_amount", groupCount);

        ActivityUtils.startActivity(ChatMembersActivity.class, bundle);
    }

    @Override
    public void onActivityDestroy() {
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4096:// 修改群名称
                // When no intent is returned, the stored name is left as it is; the result code is
                // not checked.
                if (data != null) {
                    String new_name = data.getStringExtra("group_name");
                    groupMemberInfo.get().getGroupData().setGroup_name(new_name);
                }
                break;
            case 4097:
            case 4098:// 群成员变更后重新加载
                // Both picker request codes reload from the server with the remembered groupId,
                // which replaces groupMemberInfo and the adapter contents.
                loadGroupMembers(groupId);
                break;
            default:
                break;
        }
    }
}
