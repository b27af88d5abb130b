/*
 * Shared, stateless RxJava error callback that passes each Throwable to the static
 * LoginViewModel2.onLatestMessageIdError, so one instance serves every latest-message-id request.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class LatestMessageIdErrorAction implements Action1<Throwable> {
    private static final LatestMessageIdErrorAction INSTANCE = new LatestMessageIdErrorAction();

    private LatestMessageIdErrorAction() {
    }

    public static Action1 getInstance(){
        return INSTANCE;
    }
    @Override
    public void call(Throwable throwable) {
        LoginViewModel2.onLatestMessageIdError(throwable);
    }
}
