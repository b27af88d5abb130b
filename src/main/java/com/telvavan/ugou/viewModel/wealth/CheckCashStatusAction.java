/*
 * Success callback for the withdrawal check. It keeps the type that was asked about and passes it,
 * with the result cast to CheckCashStatusData, to WithdrawRecordViewModel.handleCheckStatus.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.CheckCashStatusData;

import rx.functions.Action1;

final class CheckCashStatusAction implements Action1 {
    private final int type;

    private CheckCashStatusAction(int type) {
        this.type = type;
    }

    public static Action1 create(int type) {
        return new CheckCashStatusAction(type);
    }

    @Override
    public void call(Object status) {
        WithdrawRecordViewModel.handleCheckStatus(type, (CheckCashStatusData) status);
    }
}
