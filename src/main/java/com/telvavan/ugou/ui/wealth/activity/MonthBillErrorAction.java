/*
 * Passes an Rx error to MonthBillActivity.onLoadError as a Throwable; each call to create yields a
 * fresh instance holding that activity.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class MonthBillErrorAction implements Action1 {
    private final MonthBillActivity activity;

    private MonthBillErrorAction(MonthBillActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MonthBillActivity activity) {
        return new MonthBillErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onLoadError((Throwable) value);
    }
}
