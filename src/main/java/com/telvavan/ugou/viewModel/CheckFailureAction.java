/*
 * One shared, stateless instance logs check errors through the static
 * AfterSaleViewModel.logCheckFailure, so it needs no view model and every checkApply call reuses
 * it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final  class CheckFailureAction implements Action1 {
    private static final CheckFailureAction INSTANCE = new CheckFailureAction();

    private CheckFailureAction() {
    }


    public static Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AfterSaleViewModel.logCheckFailure((Throwable) throwable);
    }
}
