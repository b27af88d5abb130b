/*
 * Success callback for FriendDetailViewModel.sendFriendApply: it casts the response to
 * SendFriendApplyData and passes it to handleSendFriendApplyResult, which hides loading and picks
 * a toast from errcode and failType.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.SendFriendApplyData;

import rx.functions.Action1;

final class SendFriendApplyConsumer implements Action1 {
    private final FriendDetailViewModel viewModel;

    private SendFriendApplyConsumer(FriendDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final FriendDetailViewModel viewModel) {
        return new SendFriendApplyConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.handleSendFriendApplyResult((SendFriendApplyData) result);
    }
}
