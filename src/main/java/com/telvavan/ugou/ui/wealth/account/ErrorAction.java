/*
 * Adapts an Rx error signal to AccountLoader.onAccountError, so the loader can keep that method
 * package-private.
 */
package com.telvavan.ugou.ui.wealth.account;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {

    private final AccountLoader loader;

    private ErrorAction(AccountLoader loader) {
        this.loader = loader;
    }

    /**
     * The constructor is private, so this is the only way to build one.
     */
    public static Action1<Throwable> create(AccountLoader loader) {
        return new ErrorAction(loader);
    }

    @Override
    public void call(Throwable throwable) {
        loader.onAccountError(throwable);
    }
}
