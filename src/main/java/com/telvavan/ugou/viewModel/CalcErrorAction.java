/*
 * Passes an error from the calcRefund request to the view model's onCalcFailure, casting the raw
 * argument to Throwable; create returns a new instance bound to that view model.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class CalcErrorAction implements Action1 {
    private final AfterSaleViewModel presenter;

    private CalcErrorAction(AfterSaleViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AfterSaleViewModel presenter) {
        return new CalcErrorAction(presenter);
    }

    @Override public void call(Object throwable) {
        presenter.onCalcFailure((Throwable) throwable);
    }
}
