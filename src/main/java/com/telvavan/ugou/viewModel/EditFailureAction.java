/*
 * One shared, stateless instance logs edit-load errors through the static
 * AfterSaleViewModel.logEditFailure, so every queryEditData call reuses it without a view model.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final  class EditFailureAction implements Action1 {
    private static final EditFailureAction INSTANCE = new EditFailureAction();

    private EditFailureAction() {
    }


    public static Action1 getInstance(){
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        AfterSaleViewModel.logEditFailure((Throwable) throwable);
    }
}
