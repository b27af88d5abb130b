package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SalesInfo;

import rx.functions.Action1;

/**
 * Fixes pageNo, sortType and pageSize when the request is made and passes them with the SalesInfo
 * result. The handler then sees the parameters this response belongs to, not the current ones.
 */
final class SalesInfoAction implements Action1 {

    private final int pageNo;
    private final int sortType;
    private final GoodsListViewModel viewModel;
    private final int pageSize;

    private SalesInfoAction(GoodsListViewModel viewModel, int pageNo, int sortType, int pageSize) {
        this.viewModel = viewModel;
        this.pageNo = pageNo;
        this.sortType = sortType;
        this.pageSize = pageSize;
    }

    public static Action1 of(GoodsListViewModel viewModel, int pageNo, int sortType, int pageSize) {
        return new SalesInfoAction(viewModel, pageNo, sortType, pageSize);
    }

    @Override
    public void call(Object o) {
        viewModel.handleSalesInfoSuccess(pageNo, sortType, pageSize, (SalesInfo) o);
    }
}
