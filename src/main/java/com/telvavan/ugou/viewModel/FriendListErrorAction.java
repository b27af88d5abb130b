/*
 * Adapts a FriendListViewModel to RxJava's Action1<Throwable>, so a failed friend-list request is
 * routed to its onFriendListError; create is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FriendListErrorAction implements Action1<Throwable> {

    private final FriendListViewModel viewModel;

    private FriendListErrorAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(FriendListViewModel viewModel) {
        return new FriendListErrorAction(viewModel);
    }

    @Override
    public void call(Throwable model) {
        viewModel.onFriendListError(model);
    }
}
