/*
 * Side-effect callback registered with doOnNext in GroupListViewModel.loadGroupList, so it runs
 * before the switch to the main thread; it casts the item to GroupInfoList and calls
 * saveGroupInfoLocally.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.GroupInfoList;

import rx.functions.Action1;

final class GroupInfoListSaveConsumer implements Action1 {
    private final GroupListViewModel viewModel;

    private GroupInfoListSaveConsumer(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupListViewModel viewModel) {
        return new GroupInfoListSaveConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.saveGroupInfoLocally((GroupInfoList) result);
    }
}
