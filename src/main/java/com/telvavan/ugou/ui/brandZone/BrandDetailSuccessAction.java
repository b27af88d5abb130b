/*
 * Adapts an untyped RxJava Action1 success callback for BrandZone1Activity: it casts the emitted
 * object to GoodsDetailBrand and hands it to renderBrandDetail to fill the header.
 */
package com.telvavan.ugou.ui.brandZone;

import com.telvavan.ugou.model.GoodsDetailBrand;

import rx.functions.Action1;

final class BrandDetailSuccessAction implements Action1 {
    private final BrandZone1Activity activity;

    private BrandDetailSuccessAction(BrandZone1Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(BrandZone1Activity activity) {
        return new BrandDetailSuccessAction(activity);
    }

    @Override public void call(Object object) {
        activity.renderBrandDetail((GoodsDetailBrand) object);
    }
}
