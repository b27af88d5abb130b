/*
 * Stateless Action1 for the success path of saveShipInfo. It casts the response to BaseModel and
 * passes it to the static onSaveResult, which reacts only to errcode "200".
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

/**
 * @see ReturnGoodsShipViewModel#saveShipInfo(int, String, int, String).
 */
final class ShipInfoSaveAction implements Action1 {
    private static final ShipInfoSaveAction INSTANCE = new ShipInfoSaveAction();

    private ShipInfoSaveAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object baseModel) {
        ReturnGoodsShipViewModel.onSaveResult((BaseModel) baseModel);
    }
}
