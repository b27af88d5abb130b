/*
 * Binds a loader and the callback given to load, and forwards each weekly income reply to the
 * loader's handleWeekCount together with that callback.
 */
package com.telvavan.ugou.ui.wealth.account;

import com.telvavan.ugou.model.MemberDayIncomeWeekCount;

import rx.functions.Action1;

final class IncomeWeekSuccessAction implements Action1<MemberDayIncomeWeekCount> {

    private final IncomeWeekLoader loader;
    private final IncomeWeekLoader.IncomeWeekCallback callback;

    private IncomeWeekSuccessAction(IncomeWeekLoader loader, IncomeWeekLoader.IncomeWeekCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * This is the only way to build one. It returns the Action1 type, so the concrete class stays
     * package-private.
     */
    public static Action1<MemberDayIncomeWeekCount> create(IncomeWeekLoader loader, IncomeWeekLoader.IncomeWeekCallback callback) {
        return new IncomeWeekSuccessAction(loader,callback);
    }

    @Override
    public void call(MemberDayIncomeWeekCount data) {
        loader.handleWeekCount(callback,data);
    }
}
