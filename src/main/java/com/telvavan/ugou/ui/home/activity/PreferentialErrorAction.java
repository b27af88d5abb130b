/*
 * Adapts an RxJava error callback to the activity: create wraps a PreferentialAreaActivity, and
 * each call casts the emitted object to Throwable and hands it to the activity's handleError.
 */
package com.telvavan.ugou.ui.home.activity;

import rx.functions.Action1;

final class PreferentialErrorAction implements Action1 {
    private final PreferentialAreaActivity activity;

    private PreferentialErrorAction(PreferentialAreaActivity preferentialAreaActivity) {
        this.activity = preferentialAreaActivity;
    }

    public static Action1 create(PreferentialAreaActivity preferentialAreaActivity) {
        return new PreferentialErrorAction(preferentialAreaActivity);
    }

    @Override
    public void call(Object throwable) {
        this.activity.handleError((Throwable) throwable);
    }
}
