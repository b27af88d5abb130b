/*
 * Error callback for the cash status request: it casts the emitted Object to Throwable and passes
 * it to AuditStatusViewModel.onStatusError, which hides loading and logs it.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class AuditStatusErrorAction implements Action1 {
    private final AuditStatusViewModel owner;

    private AuditStatusErrorAction(AuditStatusViewModel owner) {
        this.owner = owner;
    }

    public static Action1 of(AuditStatusViewModel owner) {
        return new AuditStatusErrorAction(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onStatusError((Throwable) throwable);
    }
}
