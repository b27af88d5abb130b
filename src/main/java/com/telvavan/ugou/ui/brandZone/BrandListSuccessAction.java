/*
 * Adapts an untyped RxJava Action1 success callback for BrandZone1Activity: it casts the emitted
 * object to BrandGoodsList and hands it to renderGoodsList for paging.
 */
package com.telvavan.ugou.ui.brandZone;

import com.telvavan.ugou.model.BrandGoodsList;

import rx.functions.Action1;

final class BrandListSuccessAction implements Action1 {
    private final BrandZone1Activity activity;

    private BrandListSuccessAction(BrandZone1Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(BrandZone1Activity activity) {
        return new BrandListSuccessAction(activity);
    }

    @Override public void call(Object object) {
        activity.renderGoodsList((BrandGoodsList) object);
    }
}
