/*
 * Forwards each Throwable from a subscription to the owner's handleLoadError, so an error callback
 * can be passed to subscribe as an object; built only through create.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class ErrorCallbackAction implements Action1<Throwable> {

    private final PagedViewModel owner;

    private ErrorCallbackAction(PagedViewModel owner) {
        this.owner = owner;
    }

    public static Action1<Throwable> create(final PagedViewModel owner) {
        return new ErrorCallbackAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        owner.handleLoadError(throwable);
    }
}
