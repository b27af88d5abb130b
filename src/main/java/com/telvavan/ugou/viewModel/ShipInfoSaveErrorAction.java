package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.utils.ToastUtils;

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
        // Logs and tells the user the save failed; the screen stays open.
        ReturnGoodsShipViewModel.logSaveError((Throwable) throwable);
        ToastUtils.showLongToast("保存失败");
    }
}
