/*
 * Forwards each emitted search result, cast to DataSearchGoodsDataBean, to the activity's
 * renderGoodsList; every create call returns a new instance holding the given activity.
 */
package com.telvavan.ugou.ui.order.activity;

import com.telvavan.ugou.model.DataSearchGoodsDataBean;

import rx.functions.Action1;

final /* synthetic */ class CouDanDataSearchAction implements Action1 {
    private final CouDanActivity activity;

    private CouDanDataSearchAction(CouDanActivity couDanActivity) {
        this.activity = couDanActivity;
    }

    public static Action1 create(CouDanActivity couDanActivity) {
        return new CouDanDataSearchAction(couDanActivity);
    }

    @Override
    public void call(Object result) {
        this.activity.renderGoodsList((DataSearchGoodsDataBean) result);
    }
}
