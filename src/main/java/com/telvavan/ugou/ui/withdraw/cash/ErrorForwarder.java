/*
 * Error callback that casts the emitted Object to Throwable and hands it to the owning
 * WithdrawFlowViewModel's onBankCardError; a non-Throwable emission throws ClassCastException.
 */
package com.telvavan.ugou.ui.withdraw.cash;

final class ErrorForwarder implements rx.functions.Action1 {
    private final WithdrawFlowViewModel owner;

    private ErrorForwarder(WithdrawFlowViewModel owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1 of(WithdrawFlowViewModel owner) {
        return new ErrorForwarder(owner);
    }

    @Override
    public void call(Object throwable) {
        owner.onBankCardError((java.lang.Throwable) throwable);
    }
}
