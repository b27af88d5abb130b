/*
 * Adapts an RxJava Action1 callback: each emitted item is cast to DetailedInfoBean and passed to
 * FriendDetailViewModel.handleDetailedInfo, so an item of any other type throws
 * ClassCastException.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.DetailedInfoBean;

import rx.functions.Action1;

final class DetailedInfoBeanConsumer implements Action1 {
    private final FriendDetailViewModel viewModel;

    private DetailedInfoBeanConsumer(FriendDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final FriendDetailViewModel viewModel) {
        return new DetailedInfoBeanConsumer(viewModel);
    }

    @Override
    public void call(Object result) {
        this.viewModel.handleDetailedInfo((DetailedInfoBean) result);
    }
}
