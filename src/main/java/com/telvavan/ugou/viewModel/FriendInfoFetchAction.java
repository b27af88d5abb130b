/*
 * Main-thread success handler for fetchUserInfo. It keeps the requested targetId and passes it,
 * together with the response cast to FriendInfoBean, to onFriendInfoLoaded; a value of any other
 * type fails the cast.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.FriendInfoBean;

import rx.functions.Action1;

final class FriendInfoFetchAction implements Action1 {
    private final ConversationListViewModel viewModel;
    private final String targetId;

    private FriendInfoFetchAction(ConversationListViewModel viewModel, String targetId) {
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    public static Action1 create(ConversationListViewModel viewModel, String targetId) {
        return new FriendInfoFetchAction(viewModel, targetId);
    }

    @Override
    public void call(Object value) {
        viewModel.onFriendInfoLoaded(targetId,(FriendInfoBean)value);
    }
}
