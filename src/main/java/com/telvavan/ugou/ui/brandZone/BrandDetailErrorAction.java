/*
 * Adapts an untyped RxJava Action1 error callback for BrandZone1Activity: it casts the emitted
 * object to Throwable and forwards it to onBrandDetailError.
 */
package com.telvavan.ugou.ui.brandZone;

import rx.functions.Action1;

final class BrandDetailErrorAction implements Action1 {
    private final BrandZone1Activity activity;

    private BrandDetailErrorAction(BrandZone1Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(BrandZone1Activity activity) {
        return new BrandDetailErrorAction(activity);
    }

    @Override public void call(Object object) {
        activity.onBrandDetailError((Throwable) object);
    }
}
