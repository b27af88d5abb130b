/*
 * Success callback for the cash status request; it passes the emitted value on to
 * AuditStatusViewModel.onStatusLoaded on the thread the subscription observes on.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.CheckCashStatusData;

import rx.functions.Action1;

final class AuditStatusSuccessAction implements Action1 {
    private final AuditStatusViewModel owner;

    private AuditStatusSuccessAction(AuditStatusViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(AuditStatusViewModel owner) {
        return new AuditStatusSuccessAction(owner);
    }

    @Override
    public void call(Object status) {
        // A value of any other type throws ClassCastException here.
        owner.onStatusLoaded((CheckCashStatusData) status);
    }
}
