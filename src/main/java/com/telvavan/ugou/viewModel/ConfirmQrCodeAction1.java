/*
 * Success callback bound to one QrCodeViewModel: each emitted value is cast to QrCodeBean and
 * passed to that owner's onWechatQrLoaded, so a value of another type throws ClassCastException.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.QrCodeBean;

import rx.functions.Action1;

final class ConfirmQrCodeAction1 implements Action1 {
    private final QrCodeViewModel owner;

    private ConfirmQrCodeAction1(QrCodeViewModel owner) {
        this.owner = owner;
    }

    public static Action1 create(QrCodeViewModel owner) {
        return new ConfirmQrCodeAction1(owner);
    }

    @Override
    public void call(Object value) {
        owner.onWechatQrLoaded((QrCodeBean) value);
    }
}
