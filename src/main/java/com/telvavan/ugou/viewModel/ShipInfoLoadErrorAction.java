/*
 * Stateless Action1 used as the error callback of loadShipCompanies; it passes the Throwable to
 * logShipInfoLoadError. shipInfo stays null, so the next itemSelect retries the load.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see ReturnGoodsShipViewModel#loadShipCompanies().
 */
final class ShipInfoLoadErrorAction implements Action1 {
    private static final ShipInfoLoadErrorAction INSTANCE = new ShipInfoLoadErrorAction();

    private ShipInfoLoadErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ReturnGoodsShipViewModel.logShipInfoLoadError((Throwable) throwable);
    }
}
