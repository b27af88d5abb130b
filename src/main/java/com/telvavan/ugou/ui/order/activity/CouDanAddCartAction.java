package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.AddCartGoodsData;

import rx.functions.Action1;

/**
 * Rx callback that keeps two Integer values given at creation and passes them unchanged, with the
 * AddCartGoodsData result, to handleAddCartResult.
 */
final /* synthetic */ class CouDanAddCartAction implements Action1 {
    private final CouDanActivity activity;
    private final Integer firstNum;
    private final Integer secondNum;

    private CouDanAddCartAction(CouDanActivity couDanActivity, Integer num, Integer num2) {
        this.activity = couDanActivity;
        this.firstNum = num;
        this.secondNum = num2;
    }

    public static Action1 create(CouDanActivity couDanActivity, Integer num, Integer num2) {
        return new CouDanAddCartAction(couDanActivity, num, num2);
    }

    @Override
    public void call(Object result) {
        this.activity.handleAddCartResult(this.firstNum, this.secondNum, (AddCartGoodsData) result);
    }
}
