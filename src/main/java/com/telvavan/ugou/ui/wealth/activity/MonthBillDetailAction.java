/*
 * Delivers the MonthBillReportDataDetailBean emitted by an Rx stream to
 * MonthBillDetailActivity.showBillDetails.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.MonthBillReportDataDetailBean;

import rx.functions.Action1;

final class MonthBillDetailAction implements Action1 {
    private final MonthBillDetailActivity activity;

    private MonthBillDetailAction(MonthBillDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MonthBillDetailActivity activity) {
        return new MonthBillDetailAction(activity);
    }

    @Override
    public void call(Object value) {
        // The raw Action1 receives an Object, so this cast is where a value of the wrong type
        // fails, before showBillDetails runs.
        activity.showBillDetails((MonthBillReportDataDetailBean) value);
    }
}
