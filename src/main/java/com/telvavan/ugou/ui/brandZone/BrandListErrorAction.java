/*
 * Adapts an untyped RxJava Action1 error callback for BrandZone1Activity: it casts the emitted
 * object to Throwable and forwards it to onGoodsListError.
 */
package com.telvavan.ugou.ui.brandZone;

import rx.functions.Action1;

final class BrandListErrorAction implements Action1 {
    private final BrandZone1Activity activity;

    private BrandListErrorAction(BrandZone1Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(BrandZone1Activity activity) {
        return new BrandListErrorAction(activity);
    }

    @Override public void call(Object object) {
        activity.onGoodsListError((Throwable) object);
    }
}
