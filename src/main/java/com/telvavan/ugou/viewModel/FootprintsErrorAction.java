/*
 * A single stateless RxJava error callback: it casts the received object to Throwable and passes
 * it to FootprintsViewModel.logLoadError, which only logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class FootprintsErrorAction implements Action1 {
    private static final FootprintsErrorAction instance = new FootprintsErrorAction();

    private FootprintsErrorAction() { }

    public static  Action1 create() {
        return instance;
    }

    @Override
    public  void call(Object throwable) {
        FootprintsViewModel.logLoadError((Throwable)throwable);
    }
}
