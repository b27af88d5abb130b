/*
 * Error callback for sent red-packet requests: the emitted value is cast to Throwable and passed
 * to onSendedError.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class SendedErrorCallback implements Action1 {
    private final RedpacketListViewModel viewModel;

    private SendedErrorCallback(RedpacketListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketListViewModel viewModel) {
        return new SendedErrorCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.onSendedError((Throwable) data);
    }
}
