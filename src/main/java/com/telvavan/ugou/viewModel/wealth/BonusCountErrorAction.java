/*
 * A singleton RxJava error callback that casts the received object to Throwable and passes it to
 * BonusCountViewModel for logging; it keeps no state, so one instance serves every subscription.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BonusCountErrorAction implements Action1 {
    private static final BonusCountErrorAction instance = new BonusCountErrorAction();

    private BonusCountErrorAction() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object error) {
        BonusCountViewModel.logBonusCountError((Throwable) error);
    }
}
