/*
 * RxJava error callback that hands any Throwable to the held MyBonusActivity's onLoadError; the
 * constructor is private, so forBonusActivity is the only way to build one.
 */
package com.telvavan.ugou.ui.my.activity;

import rx.functions.Action1;

final class BonusErrorAction implements Action1<Throwable> {
    private final MyBonusActivity bonusActivity;

    private BonusErrorAction(MyBonusActivity bonusActivity) {
        this.bonusActivity = bonusActivity;
    }

    public static Action1<Throwable> forBonusActivity(MyBonusActivity bonusActivity) {
        return new BonusErrorAction(bonusActivity);
    }

    @Override
    public void call(Throwable throwable) {
        bonusActivity.onLoadError(throwable);
    }
}
