/*
 * Single shared, stateless error callback that casts the received value to Throwable and forwards
 * it to QrCodeViewModel's static onWechatQrError.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ErrorLogAction1 implements Action1 {
    private final static ErrorLogAction1 INSTANCE = new ErrorLogAction1();

    private ErrorLogAction1() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        QrCodeViewModel.onWechatQrError((Throwable) value);
    }
}
