/*
 * Binds the two Integer values captured at creation to an RxJava Action1, so that when an
 * add-to-cart result arrives, the activity's handleAddCartResult receives both numbers along with
 * the AddCartGoodsData.
 */
package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.AddCartGoodsData;

import rx.functions.Action1;

final /* synthetic */ class CouDanAddCartAction implements Action1 {
    private final CouDanActivity activity;
    private final Integer firstNum;
    private final Integer secondNum;

    private CouDanAddCartAction(CouDanActivity couDanActivity, Integer firstNum, Integer secondNum) {
        this.activity = couDanActivity;
        this.firstNum = firstNum;
        this.secondNum = secondNum;
    }

    public static Action1 create(CouDanActivity couDanActivity, Integer firstNum, Integer secondNum) {
        return new CouDanAddCartAction(couDanActivity, firstNum, secondNum);
    }

    @Override
    public void call(Object result) {
        // The cast throws ClassCastException if the emitted value is not AddCartGoodsData.
        this.activity.handleAddCartResult(this.firstNum, this.secondNum, (AddCartGoodsData) result);
    }
}
