/*
 * Routes an Rx error from the weekly income request to IncomeWeekLoader.handleWeekError, which
 * logs it and passes it to the wrapped callback.
 */
package com.telvavan.ugou.ui.wealth.account;

import rx.functions.Action1;

final class IncomeWeekErrorAction implements Action1<Throwable> {

    private final IncomeWeekLoader.IncomeWeekCallback callback;

    private IncomeWeekErrorAction(IncomeWeekLoader.IncomeWeekCallback callback) {
        this.callback = callback;
    }

    public static Action1<Throwable> create(IncomeWeekLoader.IncomeWeekCallback callback) {
        return new IncomeWeekErrorAction(callback);
    }
    @Override
    public void call(Throwable throwable) {
        // This is a static call, so no loader instance is needed here.
        IncomeWeekLoader.handleWeekError(callback,throwable);
    }
}
