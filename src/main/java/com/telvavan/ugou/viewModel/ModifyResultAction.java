/*
 * Hands the emitted result of submitModify's update request, cast to BaseModel, to
 * handleModifyResult, which checks errcode and opens the details screen; create makes a new
 * instance per call.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

final class ModifyResultAction implements Action1 {
    private final AfterSaleViewModel afterSaleViewModel;

    private ModifyResultAction(AfterSaleViewModel afterSaleViewModel) {
        this.afterSaleViewModel = afterSaleViewModel;
    }

    public static Action1 create(AfterSaleViewModel afterSaleViewModel) {
        return new ModifyResultAction(afterSaleViewModel);
    }

    @Override public void call(Object modifyResult) {
        afterSaleViewModel.handleModifyResult((BaseModel) modifyResult);
    }
}
