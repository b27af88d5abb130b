package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.SalesInfo;

import rx.functions.Action1;

/**
 * Fixes godsId, gslId and tspfcId when the request is made and passes them with the SalesInfo
 * result. The handler then sees the parameters this response belongs to, not the current ones.
 */
final class SalesInfoAction implements Action1 {

    private final int godsId;
    private final int gslId;
    private final GoodsListViewModel viewModel;
    private final int tspfcId;

    private SalesInfoAction(GoodsListViewModel viewModel, int godsId, int gslId, int tspfcId) {
        this.viewModel = viewModel;
        this.godsId = godsId;
        this.gslId = gslId;
        this.tspfcId = tspfcId;
    }

    public static Action1 of(GoodsListViewModel viewModel, int godsId, int gslId, int tspfcId) {
        return new SalesInfoAction(viewModel, godsId, gslId, tspfcId);
    }

    @Override
    public void call(Object o) {
        viewModel.handleSalesInfoSuccess(godsId, gslId, tspfcId, (SalesInfo) o);
    }
}
