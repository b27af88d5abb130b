/*
 * Turns a successful continue-pay response into a screen update by casting the untyped Rx result
 * to ContinuePayBean and passing it to showPayInfo.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.ContinuePayBean;

import rx.functions.Action1;

final class ContinuePayCallback implements Action1 {
    private final ContinuePayViewModel viewModel;

    private ContinuePayCallback(ContinuePayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ContinuePayViewModel viewModel) {
        return new ContinuePayCallback(viewModel);
    }

    @Override
    public void call(Object result) {
        // Runs on the main thread, because requestContinuePay observes on
        // AndroidSchedulers.mainThread().
        this.viewModel.showPayInfo((ContinuePayBean) result);

    }
}
