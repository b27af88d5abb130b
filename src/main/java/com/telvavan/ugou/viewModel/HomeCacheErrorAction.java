/*
 * Error callback that casts the emitted value to Throwable and passes it to onDataError of the
 * HomeDataCallback given to create.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class HomeCacheErrorAction implements Action1 {
    private final HomeDataCallback callback;

    private HomeCacheErrorAction(HomeDataCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(HomeDataCallback callback) {
        return new HomeCacheErrorAction(callback);
    }

    @Override
    public void call(Object o) {
        callback.onDataError((Throwable) o);
    }
}
