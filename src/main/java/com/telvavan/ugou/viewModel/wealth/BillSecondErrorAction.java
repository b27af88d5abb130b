/*
 * Error callback for BillSecondViewModel requests. It casts the received object to Throwable and
 * forwards it to onLoadError, which hides loading and steps back one page.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillSecondErrorAction implements Action1 {
    private final BillSecondViewModel viewModel;

    private BillSecondErrorAction(BillSecondViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(BillSecondViewModel viewModel) {
        return new BillSecondErrorAction(viewModel);
    }

    @Override
    public void call(Object throwable) {
        viewModel.onLoadError((Throwable) throwable);
    }
}
