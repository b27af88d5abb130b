/*
 * Success callback that keeps a HomeBean and a cache key from creation. When the observable emits,
 * it passes both to the callback's onDataLoaded together with the emitted value cast to HomeBean.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.HomeBean;

import rx.functions.Action1;

final class HomeCacheSuccessAction implements Action1 {
    private final HomeDataCallback callback;
    private final HomeBean bean;
    private final String cacheKey;

    private HomeCacheSuccessAction(HomeDataCallback callback, HomeBean bean, String cacheKey) {
        this.callback = callback;
        this.bean = bean;
        this.cacheKey = cacheKey;
    }

    public static Action1 create(HomeDataCallback callback, HomeBean bean, String cacheKey) {
        return new HomeCacheSuccessAction(callback, bean, cacheKey);
    }

    @Override
    public void call(Object o) {
        callback.onDataLoaded(bean, cacheKey, (HomeBean) o);
    }
}
