/*
 * Routes an Rx error value to DealerIncomeNewActivity.onLoadError as a Throwable; the private
 * constructor leaves create as the only way to build one.
 */
package com.telvavan.ugou.ui.wealth.activity;

import rx.functions.Action1;

final class DealerIncomeErrorAction implements Action1 {
    private final DealerIncomeNewActivity activity;

    private DealerIncomeErrorAction(DealerIncomeNewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealerIncomeNewActivity activity) {
        return new DealerIncomeErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onLoadError((Throwable) value);
    }
}
