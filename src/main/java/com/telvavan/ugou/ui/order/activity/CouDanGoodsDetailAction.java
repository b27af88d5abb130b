/*
 * Delivers a loaded GoodsDetailV2 to the activity's onGoodsDetailLoaded, together with the
 * position captured when create was called.
 */
package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.GoodsDetailV2;

import rx.functions.Action1;

final /* synthetic */ class CouDanGoodsDetailAction implements Action1 {
    private final CouDanActivity activity;
    /**
     * Fixed at construction, so each response is paired with the position given when its action
     * was built.
     */
    private final int position;

    private CouDanGoodsDetailAction(CouDanActivity couDanActivity, int position) {
        this.activity = couDanActivity;
        this.position = position;
    }

    public static Action1 create(CouDanActivity couDanActivity, int position) {
        return new CouDanGoodsDetailAction(couDanActivity, position);
    }

    @Override
    public void call(Object result) {
        this.activity.onGoodsDetailLoaded(this.position, (GoodsDetailV2) result);
    }
}
