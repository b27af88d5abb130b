/*
 * Success callback for RedpacketDetailViewModel's detail request: it casts each emitted item to
 * BonusDetailData and hands it to onDetailLoaded, which binds the first page or appends later
 * ones.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BonusDetailData;

import rx.functions.Action1;

final class RedpacketDetailSuccessAction implements Action1 {
    private final RedpacketDetailViewModel viewModel;

    private RedpacketDetailSuccessAction(RedpacketDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketDetailViewModel viewModel) {
        return new RedpacketDetailSuccessAction(viewModel);
    }

    @Override
    public void call(Object detail) {
        viewModel.onDetailLoaded((BonusDetailData) detail);
    }
}
