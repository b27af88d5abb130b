/*
 * Forwards a failure of the update request started by submitModify to onModifyFailure, which hides
 * the loading indicator and logs; the raw Action1 argument is cast to Throwable.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ModifySaveErrorAction implements Action1 {
    private final AfterSaleViewModel afterSaleViewModel;

    private ModifySaveErrorAction(AfterSaleViewModel afterSaleViewModel) {
        this.afterSaleViewModel = afterSaleViewModel;
    }

    public static Action1 create(AfterSaleViewModel afterSaleViewModel) {
        return new ModifySaveErrorAction(afterSaleViewModel);
    }

    @Override public void call(Object throwable) {
        afterSaleViewModel.onModifyFailure((Throwable) throwable);
    }
}
