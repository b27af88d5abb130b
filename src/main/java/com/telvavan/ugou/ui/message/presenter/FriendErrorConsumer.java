/*
 * Error callback for an RxJava subscription that casts the emitted object to Throwable and
 * forwards it to GroupMemberManageViewModel.onInviteMemberError.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class FriendErrorConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private FriendErrorConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new FriendErrorConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onInviteMemberError((Throwable) throwable);
    }
}
