/*
 * Single shared RxJava action that casts the received error to Throwable and reports it through
 * the static RedpacketSettingActivity.onSendError; it holds no activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class RedpacketSettingErrorAction implements Action1 {

    private static final RedpacketSettingErrorAction instance = new RedpacketSettingErrorAction();

    private RedpacketSettingErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(final Object error) {
        RedpacketSettingActivity.onSendError((Throwable) error);
    }
}
