/*
 * Rx error callback for the hot-words request started by SearchViewModel.loadHotWords. It forwards
 * the Throwable to onHotWordsError, which hides the loading state and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class HotWordsErrorAction implements Action1<Throwable> {
    private final SearchViewModel viewModel;

    private HotWordsErrorAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public static Action1<Throwable> of(SearchViewModel viewModel) {
        return new HotWordsErrorAction(viewModel);
    }

    @Override public void call(Throwable throwable) {
        viewModel.onHotWordsError(throwable);
    }
}
