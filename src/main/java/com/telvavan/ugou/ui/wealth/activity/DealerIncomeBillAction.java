/*
 * Adapts DealerIncomeNewActivity.bindBills to a raw RxJava Action1, so each emitted value is cast
 * to BillDetail and handed to the activity captured by create.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class DealerIncomeBillAction implements Action1 {
    private final DealerIncomeNewActivity activity;

    private DealerIncomeBillAction(DealerIncomeNewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(DealerIncomeNewActivity activity) {
        return new DealerIncomeBillAction(activity);
    }

    @Override
    public void call(Object value) {
        // A value that is not a BillDetail throws ClassCastException here, before bindBills runs.
        activity.bindBills((BillDetail) value);
    }
}
