/*
 * Hands each emitted value, cast to LoadSalesInfoBean, to the activity's showSalesInfo; the
 * wrapper keeps only the activity reference given to create.
 */
package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.LoadSalesInfoBean;

import rx.functions.Action1;

final /* synthetic */ class CouDanSalesInfoAction implements Action1 {
    private final CouDanActivity activity;

    private CouDanSalesInfoAction(CouDanActivity couDanActivity) {
        this.activity = couDanActivity;
    }

    public static Action1 create(CouDanActivity couDanActivity) {
        return new CouDanSalesInfoAction(couDanActivity);
    }

    @Override
    public void call(Object result) {
        this.activity.showSalesInfo((LoadSalesInfoBean) result);
    }
}
