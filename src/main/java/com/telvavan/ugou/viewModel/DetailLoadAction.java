/*
 * Rx success callback for a score-detail page request, created anew by each loadDetailPage call.
 * It passes the loaded ScoreDetailByMemberData to onDetailLoaded, which binds it unless its cache
 * value matches the last one bound.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ScoreDetailByMemberData;

import rx.functions.Action1;

final class DetailLoadAction implements Action1<ScoreDetailByMemberData> {
    private final ScoreDetailViewModel viewModel;

    private DetailLoadAction(ScoreDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<ScoreDetailByMemberData> of(ScoreDetailViewModel viewModel) {
        return new DetailLoadAction(viewModel);
    }

    @Override public void call(ScoreDetailByMemberData scoreDetailByMemberData) {
        viewModel.onDetailLoaded(scoreDetailByMemberData);
    }
}
