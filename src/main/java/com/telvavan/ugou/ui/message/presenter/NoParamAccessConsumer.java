package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.NoParamBean;

import rx.functions.Action1;

final class NoParamAccessConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private NoParamAccessConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new NoParamAccessConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        // Result of removing group members. The stream must emit NoParamBean, otherwise this throws
        // ClassCastException.
        this.viewModel.onRemoveMembersResult((NoParamBean) result);
    }
}
