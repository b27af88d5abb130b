/*
 * Error callback that casts the emitted object to Throwable and forwards it to
 * GroupMemberManageViewModel.onCreateGroupError, the view model passed to create.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class GroupErrorConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private GroupErrorConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new GroupErrorConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onCreateGroupError((Throwable) throwable);
    }
}
