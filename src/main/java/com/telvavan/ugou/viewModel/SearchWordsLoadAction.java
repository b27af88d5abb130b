package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SearchWords;

import rx.functions.Action1;

/**
 * Forwards suggestion results to the view model. An empty result leaves the current list
 * unchanged.
 */
final class SearchWordsLoadAction implements Action1<SearchWords> {
    private final SearchViewModel viewModel;

    private SearchWordsLoadAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<SearchWords> of(SearchViewModel viewModel) {
        return new SearchWordsLoadAction(viewModel);
    }

    @Override public void call(SearchWords searchWords) {
        viewModel.bindSearchWords(searchWords);
    }
}
