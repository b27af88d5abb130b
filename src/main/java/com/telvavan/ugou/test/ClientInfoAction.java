/*
 * Success callback for TestActivity.fetchClientInfo. forActivity wraps the activity in a new
 * instance, and call casts each emitted item to ClientInfoBean before passing it to
 * handleClientInfo.
 */
package com.telvavan.ugou.test;

import com.telvavan.ugou.model.ClientInfoBean;

import rx.functions.Action1;

final class ClientInfoAction implements Action1 {
    private final TestActivity activity;

    private ClientInfoAction(TestActivity testActivity) {
        this.activity = testActivity;
    }

    public static Action1 forActivity(TestActivity testActivity) {
        return new ClientInfoAction(testActivity);
    }

    @Override
    public void call(Object clientInfo) {
        this.activity.handleClientInfo((ClientInfoBean) clientInfo);
    }
}
