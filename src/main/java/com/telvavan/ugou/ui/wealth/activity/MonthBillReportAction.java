/*
 * Forwards each emitted MonthBillReportDataBean to MonthBillActivity.onBillLoaded; because the
 * Action1 is raw, the value arrives as an Object and is cast first.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MonthBillReportDataBean;

import rx.functions.Action1;

final class MonthBillReportAction implements Action1 {
    private final MonthBillActivity activity;

    private MonthBillReportAction(MonthBillActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MonthBillActivity activity) {
        return new MonthBillReportAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onBillLoaded((MonthBillReportDataBean) value);
    }
}
