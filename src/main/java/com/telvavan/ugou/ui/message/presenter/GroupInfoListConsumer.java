/*
 * Success callback used by GroupListViewModel.loadGroupList on the main thread; it casts each item
 * to GroupInfoList and passes it to handleGroupInfoList, which fills the adapter or shows the
 * error text.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.GroupInfoList;

import rx.functions.Action1;

final class GroupInfoListConsumer implements Action1 {
    private final GroupListViewModel viewModel;

    private GroupInfoListConsumer(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupListViewModel viewModel) {
        return new GroupInfoListConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.handleGroupInfoList((GroupInfoList) result);
    }
}
