/*
 * Serves as the final subscriber step of the group-member load. On the main thread it hands the
 * reply to GroupMembersViewModel.onLoadMembersResult, which fills the member adapter or shows the
 * server's error message.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.GroupMemberInfoBean;

import rx.functions.Action1;

final class GroupMembersSuccessAction implements Action1<GroupMemberInfoBean> {

    private final GroupMembersViewModel viewModel;

    private GroupMembersSuccessAction(GroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<GroupMemberInfoBean> create(GroupMembersViewModel viewModel) {
        return new GroupMembersSuccessAction(viewModel);
    }

    @Override
    public void call(GroupMemberInfoBean userList) {
        viewModel.onLoadMembersResult(userList);
    }
}
