/*
 * Rx success callback for the hot-words request. It passes the SearchHotWordsBean to the bound
 * SearchViewModel's bindHotWords, which hides loading and fills both the hot-word adapter and the
 * flow layout.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SearchHotWordsBean;

import rx.functions.Action1;

final class HotWordsLoadAction implements Action1<SearchHotWordsBean> {
    private final SearchViewModel viewModel;

    private HotWordsLoadAction(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1<SearchHotWordsBean> of(SearchViewModel viewModel) {
        return new HotWordsLoadAction(viewModel);
    }

    @Override public void call(SearchHotWordsBean hotWordsBean) {
        viewModel.bindHotWords(hotWordsBean);
    }
}
