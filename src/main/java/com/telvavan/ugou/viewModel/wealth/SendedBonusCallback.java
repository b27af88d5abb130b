/*
 * Success callback for sent red-packet requests: each emitted value is cast to SendedBonusListData
 * and passed to RedpacketListViewModel.handleSended.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.SendedBonusListData;

import rx.functions.Action1;

final class SendedBonusCallback implements Action1 {
    private final RedpacketListViewModel viewModel;

    private SendedBonusCallback(RedpacketListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RedpacketListViewModel viewModel) {
        return new SendedBonusCallback(viewModel);
    }

    @Override
    public void call(Object data){
        viewModel.handleSended((SendedBonusListData) data);
    }
}
