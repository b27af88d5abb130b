/*
 * Hands the friend-detail reply bean from the Rx subscription to
 * DetailedInfoViewModel.onQueryResult, which checks the error code and either opens the detail
 * screen or sets hasError.
 */
package com.telvavan.ugou.ui.message.presenter;

import com.telvavan.ugou.model.DetailedInfoBean;

import rx.functions.Action1;

final class DetailedInfoSuccessAction implements Action1<DetailedInfoBean> {

    private final DetailedInfoViewModel viewModel;

    private DetailedInfoSuccessAction(DetailedInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<DetailedInfoBean> create(DetailedInfoViewModel viewModel) {
        return new DetailedInfoSuccessAction(viewModel);
    }

    @Override
    public void call(DetailedInfoBean bean) {
        viewModel.onQueryResult(bean);
    }
}
