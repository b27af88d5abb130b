package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.FriendListData;

import rx.functions.Action1;

/**
 * Captures the pageNumber of its own request, so each response is applied as the page it asked for,
 * regardless of later requests.
 */
final class FriendListSuccessAction implements Action1<FriendListData> {

    private final FriendListViewModel viewModel;
    private final int pageNumber;

    private FriendListSuccessAction(FriendListViewModel viewModel, int pageNumber) {
        this.viewModel = viewModel;
        this.pageNumber = pageNumber;
    }

    public static Action1<FriendListData> create(FriendListViewModel viewModel, int pageNumber) {
        return new FriendListSuccessAction(viewModel, pageNumber);
    }

    @Override
    public void call(FriendListData respondModel) {
        viewModel.onFriendListLoaded(pageNumber, respondModel);
    }
}
