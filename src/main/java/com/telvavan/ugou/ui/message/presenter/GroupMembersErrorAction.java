/*
 * Relays a failure from the group-member load to GroupMembersViewModel.onLoadMembersError, which
 * hides the loading indicator and logs the message. The view model is fixed when the action is
 * created.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class GroupMembersErrorAction implements Action1<Throwable> {

    private final GroupMembersViewModel viewModel;

    private GroupMembersErrorAction(GroupMembersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(GroupMembersViewModel viewModel) {
        return new GroupMembersErrorAction(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onLoadMembersError(throwable);
    }
}
