/*
 * Adapts an RxJava success callback to the activity: create wraps a PreferentialAreaActivity, and
 * each call casts the emitted object to PreferentialBean and hands it to handleResponse, so an
 * emission of another type throws ClassCastException.
 */
package com.telvavan.ugou.ui.home.activity;

import com.telvavan.ugou.model.PreferentialBean;

import rx.functions.Action1;

final class PreferentialLoadAction implements Action1 {
    private final PreferentialAreaActivity activity;

    private PreferentialLoadAction(PreferentialAreaActivity preferentialAreaActivity) {
        this.activity = preferentialAreaActivity;
    }

    public static Action1 create(PreferentialAreaActivity preferentialAreaActivity) {
        return new PreferentialLoadAction(preferentialAreaActivity);
    }

    @Override
    public void call(Object data) {
        this.activity.handleResponse((PreferentialBean) data);
    }
}
