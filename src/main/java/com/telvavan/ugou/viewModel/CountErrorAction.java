/*
 * Forwards a failed score-count request's Throwable to ScoreDetailViewModel.onCountError.
 * Instances come only from the static factory, and each one is bound to a single view model.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CountErrorAction implements Action1<Throwable> {
    private final ScoreDetailViewModel viewModel;

    private CountErrorAction(ScoreDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> of(ScoreDetailViewModel viewModel) {
        return new CountErrorAction(viewModel);
    }

    @Override public void call(Throwable throwable) {
        viewModel.onCountError(throwable);
    }
}
