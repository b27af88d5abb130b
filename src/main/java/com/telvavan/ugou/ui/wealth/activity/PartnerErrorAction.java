/*
 * RxJava error handler that casts the received object to Throwable and passes it, together with
 * the LoadingViewModel captured at creation, to the static MyPartnerActivity.onLoadError.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.functions.Action1;

final class PartnerErrorAction implements Action1 {

    private final LoadingViewModel viewModel;

    private PartnerErrorAction(final LoadingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(final LoadingViewModel viewModel) {
        return new PartnerErrorAction(viewModel);
    }

    @Override
    public void call(final Object throwable) {
        MyPartnerActivity.onLoadError(viewModel, (Throwable) throwable);
    }
}
