/*
 * Stateless error callback. Because onBillInfoError is static, the single INSTANCE serves every
 * PartnerBillViewModel and only logs the Throwable's message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PartnerBillErrorAction implements Action1<Throwable> {

    private static final PartnerBillErrorAction INSTANCE = new PartnerBillErrorAction();

    private PartnerBillErrorAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        PartnerBillViewModel.onBillInfoError(throwable);
    }
}
