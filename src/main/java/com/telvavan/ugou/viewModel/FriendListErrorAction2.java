/*
 * Error handler for fetchUserInfo. It casts the error to Throwable and passes it to
 * onFriendInfoError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FriendListErrorAction2 implements Action1 {
    private final ConversationListViewModel viewModel;

    private FriendListErrorAction2(ConversationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ConversationListViewModel viewModel) {
        return new FriendListErrorAction2(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.onFriendInfoError((Throwable)value);
    }
}
