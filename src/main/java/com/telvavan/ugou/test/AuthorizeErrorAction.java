/*
 * Error callback for the client-info request in TestActivity.fetchClientInfo. Each instance holds
 * its activity and passes the cast Throwable to onAuthorizeError.
 */
package com.telvavan.ugou.test;

import rx.functions.Action1;

final class AuthorizeErrorAction implements Action1 {
    private final TestActivity activity;

    private AuthorizeErrorAction(TestActivity testActivity) {
        this.activity = testActivity;
    }

    public static Action1 forActivity(TestActivity testActivity) {
        return new AuthorizeErrorAction(testActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.onAuthorizeError((Throwable) throwable);
    }
}
