/*
 * A singleton RxJava success callback that casts each emitted value to BonusCountData and hands it
 * to BonusCountViewModel, which posts it on the default EventBus.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BonusCountData;

import rx.functions.Action1;

/**
 * 获取可抢的红包数量
 */
final class BonusCountAction implements Action1 {
    private static final BonusCountAction instance = new BonusCountAction();

    private BonusCountAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object bonusCountData) {
        // A value of any other type throws ClassCastException here.
        BonusCountViewModel.postBonusCount((BonusCountData) bonusCountData);
    }
}
