package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * @see ReturnGoodsShipViewModel#saveShipInfo(int, String, int, String).
 */
final class ShipInfoSaveErrorAction implements Action1 {
    private static final ShipInfoSaveErrorAction INSTANCE = new ShipInfoSaveErrorAction();

    private ShipInfoSaveErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        // Only logs, so a failed save shows no toast and the screen stays open.
        ReturnGoodsShipViewModel.logSaveError((Throwable) throwable);
    }
}
