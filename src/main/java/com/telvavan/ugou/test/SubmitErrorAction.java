/*
 * Error callback for the authorize request in TestActivity.submitAuthorizeCode. Each instance
 * keeps its activity and forwards the cast Throwable to onSubmitError.
 */
package com.telvavan.ugou.test;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {
    private final TestActivity activity;

    private SubmitErrorAction(TestActivity testActivity) {
        this.activity = testActivity;
    }

    public static Action1 forActivity(TestActivity testActivity) {
        return new SubmitErrorAction(testActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.onSubmitError((Throwable) throwable);
    }
}
