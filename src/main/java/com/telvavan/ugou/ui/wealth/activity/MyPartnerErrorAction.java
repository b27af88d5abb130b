/*
 * Stateless Action1 that sends errors to the static MyPartnerActivity.onSendError; because it
 * holds no activity, create always returns the same shared instance.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MyPartnerErrorAction implements Action1 {
    private static final MyPartnerErrorAction INSTANCE = new MyPartnerErrorAction();

    private MyPartnerErrorAction() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        MyPartnerActivity.onSendError((Throwable) value);
    }
}
