/*
 * Delivers a calcRefund result, cast from the raw emitted value to CalcRefundMoney, to
 * showCalcResult together with the quantity captured when the request was made.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.CalcRefundMoney;

import rx.functions.Action1;

final class CalcResultAction implements Action1 {
    private final AfterSaleViewModel presenter;
    /**
     * Fixed at creation, so each result is shown with the count its own request asked for.
     */
    private final int quantity;

    private CalcResultAction(AfterSaleViewModel presenter, int quantity) {
        this.presenter = presenter;
        this.quantity=quantity;
    }

    public static Action1 create(AfterSaleViewModel presenter, int quantity) {
        return new CalcResultAction(presenter,quantity);
    }

    @Override public void call(Object calcRefundMoney) {
        presenter.showCalcResult(quantity,(CalcRefundMoney) calcRefundMoney);
    }
}
