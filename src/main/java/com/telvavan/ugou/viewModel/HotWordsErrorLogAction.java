/*
 * Stateless Rx error callback shared through one static instance. It only prints the stack trace
 * through SearchViewModel.printHotWordsError, and search() uses it for failed suggestion requests.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class HotWordsErrorLogAction implements Action1<Throwable> {
    private static final HotWordsErrorLogAction INSTANCE =
            new HotWordsErrorLogAction();

    private HotWordsErrorLogAction() {
    }

    public static Action1<Throwable> get() {
        return INSTANCE;
    }

    @Override public void call(Throwable throwable) {
        SearchViewModel.printHotWordsError(throwable);
    }
}
