/*
 * Success callback for received red-packet requests: each emitted value is cast to
 * ReceivedBonusListData and passed to RedpacketListViewModel.handleReceived.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.ReceivedBonusListData;

import rx.functions.Action1;

final class ReceivedBonusCallback implements Action1 {
    private final RedpacketListViewModel viewModel;

    private ReceivedBonusCallback(RedpacketListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketListViewModel viewModel) {
        return new ReceivedBonusCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.handleReceived((ReceivedBonusListData) data);
    }
}
