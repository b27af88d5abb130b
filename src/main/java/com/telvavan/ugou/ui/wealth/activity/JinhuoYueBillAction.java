/*
 * Delivers each value emitted to this Action1 to JinhuoYueActivity.bindBills as a BillDetail;
 * create binds one activity, which the instance keeps for its whole lifetime.
 */
package com.telvavan.ugou.ui.wealth.activity;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class JinhuoYueBillAction implements Action1 {
    private final JinhuoYueActivity activity;

    private JinhuoYueBillAction(JinhuoYueActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(JinhuoYueActivity activity) {
        return new JinhuoYueBillAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.bindBills((BillDetail) value);
    }
}
