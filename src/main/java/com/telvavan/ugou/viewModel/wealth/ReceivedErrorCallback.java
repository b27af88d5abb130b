/*
 * Error callback for received red-packet requests: the emitted value is cast to Throwable and
 * passed to onReceivedError.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class ReceivedErrorCallback implements Action1 {
    private final RedpacketListViewModel viewModel;

    private ReceivedErrorCallback(RedpacketListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketListViewModel viewModel) {
        return new ReceivedErrorCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onReceivedError((Throwable) data);
    }
}
