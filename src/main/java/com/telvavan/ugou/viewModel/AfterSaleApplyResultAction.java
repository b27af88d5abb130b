package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ApplyRefundData;

import rx.functions.Action1;

/**
 * Raw Action1 that forwards the saveAfterApply result to onApplyResult. The cast assumes
 * ApplyRefundData is emitted.
 */
final class AfterSaleApplyResultAction implements Action1 {
    private final AfterSaleViewModel aftersalePresenter;

    private AfterSaleApplyResultAction(AfterSaleViewModel aftersalePresenter) {
        this.aftersalePresenter = aftersalePresenter;
    }

    public static Action1 create(AfterSaleViewModel aftersalePresenter) {
        return new AfterSaleApplyResultAction(aftersalePresenter);
    }

    @Override public void call(Object applyResult) {
        aftersalePresenter.onApplyResult((ApplyRefundData) applyResult);
    }
}
