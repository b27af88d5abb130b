/*
 * RxJava success callback that casts each emitted item to GroupBean and hands it to
 * GroupMemberManageViewModel.onCreateGroupResult; any other item type makes the cast throw
 * ClassCastException.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.GroupBean;

import rx.functions.Action1;

/**
 * 把群组结果转交给 GroupMemberManageViewModel
 */
final class GroupBeanConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private GroupBeanConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new GroupBeanConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onCreateGroupResult((GroupBean) result);
    }
}
