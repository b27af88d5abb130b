package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.LoadShipInfoData;

import rx.functions.Action1;

/**
 * @see ReturnGoodsShipViewModel#loadShipCompanies().
 */
final class ShipInfoLoadAction implements Action1 {
    private final ReturnGoodsShipViewModel viewModel;

    private ShipInfoLoadAction(ReturnGoodsShipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 of(ReturnGoodsShipViewModel viewModel) {
        return new ShipInfoLoadAction(viewModel);
    }

    @Override
    public void call(Object shipInfoData) {
        // Stores the company list. Until this runs, itemSelect only loads it again.
        viewModel.onShipInfoLoaded((LoadShipInfoData) shipInfoData);
    }
}
