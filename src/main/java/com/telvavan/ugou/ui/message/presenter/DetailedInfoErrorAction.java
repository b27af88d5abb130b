/*
 * Forwards an error from the friend-detail query to the DetailedInfoViewModel it was built for,
 * whose onQueryError hides the loading indicator and logs the message.
 */
package com.telvavan.ugou.ui.message.presenter;

import rx.functions.Action1;

final class DetailedInfoErrorAction implements Action1<Throwable> {

    private final DetailedInfoViewModel viewModel;

    private DetailedInfoErrorAction(DetailedInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<Throwable> create(DetailedInfoViewModel viewModel) {
        return new DetailedInfoErrorAction(viewModel);
    }

     @Override
     public void call(Throwable throwable) {
        viewModel.onQueryError(throwable);
     }
}
