/*
 * Forwards each error that reaches this raw RxJava Action1 to the held ChooseNewActiviy's onError,
 * casting it to Throwable, with one activity bound per instance through create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class ChooseNewErrorAction implements Action1 {
    private final ChooseNewActiviy activity;

    private ChooseNewErrorAction(ChooseNewActiviy activity) {
        this.activity = activity;
    }

    public static Action1 create(ChooseNewActiviy activity) {
        return new ChooseNewErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onError((Throwable) value);
    }
}
