/*
 * Main-thread success handler of fetchGroupInfo, created with the requested targetId so that
 * onGroupInfoLoaded can refresh that target. The response is cast to GroupInfoList, which
 * saveGroupInfo has already stored.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.GroupInfoList;

import rx.functions.Action1;

final class GroupInfoSuccessAction implements Action1 {
    private final ConversationListViewModel viewModel;
    private final String targetId;

    private GroupInfoSuccessAction(ConversationListViewModel viewModel, String targetId) {
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    public static Action1 create(ConversationListViewModel viewModel, String targetId) {
        return new GroupInfoSuccessAction(viewModel, targetId);
    }

    @Override
    public void call(Object value) {
        viewModel.onGroupInfoLoaded(targetId,(GroupInfoList)value);
    }
}
