/*
 * Single shared RxJava error callback for message-page requests; it keeps no state and passes each
 * Throwable to the static LoginViewModel2.onMessageTypeError, which logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class MessageTypeErrorAction implements Action1<Throwable> {
    private static final MessageTypeErrorAction INSTANCE = new MessageTypeErrorAction();

    private MessageTypeErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        LoginViewModel2.onMessageTypeError(throwable);
    }
}
