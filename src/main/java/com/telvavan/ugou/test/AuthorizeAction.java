/*
 * Adapts TestActivity.handleAuthorizeResult to an RxJava success callback. forActivity builds a
 * fresh instance holding the activity, and call casts each emitted item to AuthorizeBean.
 */
package com.telvavan.ugou.test;

import com.telvavan.ugou.model.AuthorizeBean;

import rx.functions.Action1;

final class AuthorizeAction implements Action1 {
    private final TestActivity activity;

    private AuthorizeAction(TestActivity testActivity) {
        this.activity = testActivity;
    }

    public static Action1 forActivity(TestActivity testActivity) {
        return new AuthorizeAction(testActivity);
    }

    @Override
    public void call(Object authorize) {
        this.activity.handleAuthorizeResult((AuthorizeBean) authorize);
    }
}
