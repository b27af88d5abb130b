/*
 * Success callback that casts each emitted item to NoParamBean and forwards it to
 * GroupMemberManageViewModel.onMemberChangeResult; an item of another type throws
 * ClassCastException at the cast.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.NoParamBean;

import rx.functions.Action1;

final class NoParamBeanConsumer implements Action1 {
    private final GroupMemberManageViewModel viewModel;

    private NoParamBeanConsumer(GroupMemberManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final GroupMemberManageViewModel viewModel) {
        return new NoParamBeanConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.onMemberChangeResult((NoParamBean) result);
    }
}
