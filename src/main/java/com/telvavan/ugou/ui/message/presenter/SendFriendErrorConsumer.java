/*
 * Error callback for FriendDetailViewModel.sendFriendApply that casts the emitted object to
 * Throwable and forwards it to onSendFriendError, which hides loading and logs the message.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class SendFriendErrorConsumer implements Action1 {
    private final FriendDetailViewModel viewModel;

    private SendFriendErrorConsumer(FriendDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final FriendDetailViewModel viewModel) {
        return new SendFriendErrorConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onSendFriendError((Throwable) throwable);
    }
}
