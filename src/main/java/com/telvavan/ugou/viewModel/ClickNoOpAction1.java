/*
 * Shared stateless error callback that casts the received value to Throwable and hands it to
 * QrCodeViewModel's static onAppQrError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ClickNoOpAction1 implements Action1 {
    private final static ClickNoOpAction1 INSTANCE = new ClickNoOpAction1();

    private ClickNoOpAction1() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        QrCodeViewModel.onAppQrError((Throwable) value);
    }
}
