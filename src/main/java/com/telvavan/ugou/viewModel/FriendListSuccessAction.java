package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.FriendListData;

import rx.functions.Action1;

/**
 * Captures the pageType of its own request, so each response is applied as the page it asked for,
 * regardless of later requests.
 */
final class FriendListSuccessAction implements Action1<FriendListData> {

    private final FriendListViewModel viewModel;
    private final int pageType;

    private FriendListSuccessAction(FriendListViewModel viewModel, int pageType) {
        this.viewModel = viewModel;
        this.pageType = pageType;
    }

    public static Action1<FriendListData> create(FriendListViewModel viewModel, int pageType) {
        return new FriendListSuccessAction(viewModel, pageType);
    }

    @Override
    public void call(FriendListData respondModel) {
        viewModel.onFriendListLoaded(pageType, respondModel);
    }
}
