/*
 * Rx error callback for a score-detail page request. It hands the Throwable to
 * ScoreDetailViewModel.onDetailError, which steps the page counter back, ends the refresh and
 * shows the retry view.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class DetailErrorAction implements Action1<Throwable> {
    private final ScoreDetailViewModel viewModel;

    private DetailErrorAction(ScoreDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> of(ScoreDetailViewModel viewModel) {
        return new DetailErrorAction(viewModel);
    }

    @Override public void call(Throwable throwable) {
        viewModel.onDetailError(throwable);
    }
}
