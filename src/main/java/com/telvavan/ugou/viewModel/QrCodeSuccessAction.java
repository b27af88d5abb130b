package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.QrCodeBean;

import rx.functions.Action1;

/**
 * Success callback for the app QR request. It carries the token so onAppQrLoaded
 * can start the WeChat request.
 */
final class QrCodeSuccessAction implements Action1 {
    private final QrCodeViewModel viewModel;
    private final String token;

    private QrCodeSuccessAction(QrCodeViewModel viewModel, String token) {
        this.viewModel = viewModel;
        this.token = token;
    }

    public static Action1 create(QrCodeViewModel viewModel, String token) {
        return new QrCodeSuccessAction(viewModel, token);
    }

    @Override
    public void call(Object value) {
        viewModel.onAppQrLoaded(token,(QrCodeBean)value);
    }
}
