/*
 * Error callback that casts the emitted object to Throwable and forwards it to
 * GroupMemberManageViewModel.onRemoveMemberError on the view model given to create.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private ThrowableConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new ThrowableConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onRemoveMemberError((Throwable) throwable);
    }
}
