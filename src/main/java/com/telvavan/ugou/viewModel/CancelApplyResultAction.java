/*
 * Stateless Action1 for the success path of cancelApply: it casts the response to BaseModel and
 * passes it to the static onCancelApplyResult, which needs no view model instance.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.BaseModel;

import rx.functions.Action1;

/**
 * @see SaleAfterDetailViewModel#cancelApply(int).
 */
final class CancelApplyResultAction  implements Action1 {
    /**
     * The action keeps no state, so a single instance serves every request.
     */
    private static final CancelApplyResultAction INSTANCE = new CancelApplyResultAction();

    private CancelApplyResultAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object baseModel) {
        SaleAfterDetailViewModel.onCancelApplyResult((BaseModel) baseModel);
    }
}
