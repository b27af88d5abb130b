/*
 * Rx success callback for the score-count request. Each call passes the received ScoreCountData to
 * the bound ScoreDetailViewModel's bindCountData, which fills the score and signed-days fields on
 * the main thread.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ScoreCountData;

import rx.functions.Action1;

final class CountLoadAction implements Action1<ScoreCountData> {
    private final ScoreDetailViewModel viewModel;

    private CountLoadAction(ScoreDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<ScoreCountData> of(ScoreDetailViewModel viewModel) {
        return new CountLoadAction(viewModel);
    }


    @Override public void call(ScoreCountData scoreCountData) {
        viewModel.bindCountData(scoreCountData);
    }
}
