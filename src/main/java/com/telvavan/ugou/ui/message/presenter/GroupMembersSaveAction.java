/*
 * Serves as the doOnNext step of the group-member load. It runs on the IO thread before the reply
 * reaches the main thread and asks the view model to save the member list to the local database.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.GroupMemberInfoBean;

import rx.functions.Action1;

final class GroupMembersSaveAction implements Action1<GroupMemberInfoBean> {

    private final GroupMembersViewModel viewModel;

    private GroupMembersSaveAction(GroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<GroupMemberInfoBean> create(GroupMembersViewModel viewModel) {
        return new GroupMembersSaveAction(viewModel);
    }

    @Override
    public void call(GroupMemberInfoBean viewData) {
        viewModel.saveMembersLocally(viewData);
    }
}
