/*
 * Routes errors from submitApply's save request to AfterSaleViewModel.onApplyFailure, casting the
 * raw Action1 argument to Throwable; create makes a new instance bound to that view model.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ApplySaveErrorAction implements Action1 {
    private final AfterSaleViewModel aftersalePresenter;

    private ApplySaveErrorAction(AfterSaleViewModel aftersalePresenter) {
        this.aftersalePresenter = aftersalePresenter;
    }

    public static Action1 create(AfterSaleViewModel aftersalePresenter) {
        return new ApplySaveErrorAction(aftersalePresenter);
    }

    @Override public void call(Object throwable) {
        aftersalePresenter.onApplyFailure((Throwable) throwable);
    }
}
