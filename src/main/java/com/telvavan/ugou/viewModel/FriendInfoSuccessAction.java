/*
 * The doOnNext step of fetchUserInfo, so it runs on the io thread before the main-thread handler.
 * It forwards the stored targetId and the FriendInfoBean response to saveFriendInfo.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.FriendInfoBean;

import rx.functions.Action1;

final class FriendInfoSuccessAction implements Action1 {
    private final ConversationListViewModel viewModel;
    private final String targetId;

    private FriendInfoSuccessAction(ConversationListViewModel viewModel, String targetId) {
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    public static Action1 create(ConversationListViewModel viewModel, String targetId) {
        return new FriendInfoSuccessAction(viewModel, targetId);
    }

    @Override
    public void call(Object value) {
        viewModel.saveFriendInfo(targetId,(FriendInfoBean)value);
    }
}
