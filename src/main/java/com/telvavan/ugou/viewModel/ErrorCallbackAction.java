/*
 * Adapts an Rx error callback to a MessageListViewModel: each Throwable given to call goes to that
 * view model's onStatusUpdateError, and create is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ErrorCallbackAction implements Action1<Throwable> {

    private final MessageListViewModel handler;

    private ErrorCallbackAction(MessageListViewModel handler) {
        this.handler = handler;
    }

    public static Action1<Throwable> create(MessageListViewModel handler) {
        return new ErrorCallbackAction(handler);
    }

    @Override
    public void call(Throwable throwable) {
        handler.onStatusUpdateError(throwable);
    }
}
