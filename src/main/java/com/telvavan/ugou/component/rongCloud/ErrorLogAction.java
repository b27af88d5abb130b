/*
 * A shared, stateless error callback for the token request: every Throwable goes to
 * RongTokenManager.logTokenError, so one instance serves all subscriptions.
 */
package com.telvavan.ugou.component.rongCloud;

import rx.functions.Action1;

final class ErrorLogAction implements Action1<Throwable> {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override
    public void call(Throwable tr) {
        RongTokenManager.logTokenError(tr);
    }
}
