/*
 * Error callback for GroupListViewModel.loadGroupList that casts the emitted object to Throwable
 * and forwards it to onGroupInfoError, which hides loading and logs.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class GroupListErrorConsumer implements Action1 {
    private final GroupListViewModel viewModel;

    private GroupListErrorConsumer(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupListViewModel viewModel) {
        return new GroupListErrorConsumer(viewModel);
    }

    @Override
    public void call(Object throwable) {
        this.viewModel.onGroupInfoError((Throwable) throwable);
    }
}
