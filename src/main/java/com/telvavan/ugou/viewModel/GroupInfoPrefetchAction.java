/*
 * The doOnNext step of fetchGroupInfo, run on the io thread before any main-thread handling. It
 * passes the stored targetId and the GroupInfoList response to saveGroupInfo, whatever the
 * response's errcode.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.GroupInfoList;

import rx.functions.Action1;

final class GroupInfoPrefetchAction implements Action1 {
    private final ConversationListViewModel viewModel;
    private final String targetId;

    private GroupInfoPrefetchAction(ConversationListViewModel viewModel, String targetId) {
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    public static Action1 create(ConversationListViewModel viewModel, String targetId) {
        return new GroupInfoPrefetchAction(viewModel, targetId);
    }

    @Override
    public void call(Object value) {
        viewModel.saveGroupInfo(targetId,(GroupInfoList)value);
    }
}
