/*
 * Success callback for a goods search that fixes pageNo when the request is made.
 * handleSearchGoodsSuccess therefore gets the page this response belongs to, even if a later
 * request has started.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SearchUseFacetBean;

import rx.functions.Action1;

final class SearchGoodsAction implements Action1 {

    private final int pageNo;
    private final GoodsListViewModel viewModel;

    private SearchGoodsAction(GoodsListViewModel viewModel, int pageNo) {
        this.viewModel = viewModel;
        this.pageNo = pageNo;
    }

    public static Action1 of(GoodsListViewModel viewModel, int pageNo) {
        return new SearchGoodsAction(viewModel, pageNo);
    }

    @Override
    public void call(Object o) {
        viewModel.handleSearchGoodsSuccess(pageNo, (SearchUseFacetBean) o);
    }
}
