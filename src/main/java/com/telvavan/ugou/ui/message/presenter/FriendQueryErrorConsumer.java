/*
 * Error callback used by FriendDetailViewModel.loadDetailedInfo: it casts the item to Throwable
 * and passes it to onQueryFriendError, which hides the loading indicator and logs the message.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class FriendQueryErrorConsumer implements Action1 {
    private final FriendDetailViewModel viewModel;

    private FriendQueryErrorConsumer(FriendDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final FriendDetailViewModel viewModel) {
        return new FriendQueryErrorConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onQueryFriendError((Throwable) throwable);
    }
}
