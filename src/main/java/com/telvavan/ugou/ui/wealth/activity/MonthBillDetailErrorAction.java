/*
 * Routes an Rx error to MonthBillDetailActivity.onLoadError, casting it to Throwable; each call to
 * create returns a new instance bound to the given activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MonthBillDetailErrorAction implements Action1 {
    private final MonthBillDetailActivity activity;

    private MonthBillDetailErrorAction(MonthBillDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MonthBillDetailActivity activity) {
        return new MonthBillDetailErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onLoadError((Throwable) value);
    }
}
