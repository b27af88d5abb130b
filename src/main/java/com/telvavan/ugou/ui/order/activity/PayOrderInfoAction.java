/*
 * Hands each emitted value, cast to OrderPayInfoBean, to the pay screen through the activity's
 * bindPayInfo; create builds a new instance that holds the given PayActivity.
 */
package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.OrderPayInfoBean;

import rx.functions.Action1;

final /* synthetic */ class PayOrderInfoAction implements Action1 {
    private final PayActivity activity;

    private PayOrderInfoAction(PayActivity payActivity) {
        this.activity = payActivity;
    }

    public static Action1 create(PayActivity payActivity) {
        return new PayOrderInfoAction(payActivity);
    }

    @Override
    public void call(Object result) {
        this.activity.bindPayInfo((OrderPayInfoBean) result);
    }
}
