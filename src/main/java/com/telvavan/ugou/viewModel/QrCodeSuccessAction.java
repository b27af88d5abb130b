package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.QrCodeBean;

import rx.functions.Action1;

/**
 * Success callback for the app QR request. It carries the member ID as targetId so onAppQrLoaded
 * can start the WeChat request.
 */
final class QrCodeSuccessAction implements Action1 {
    private final QrCodeViewModel viewModel;
    private final String targetId;

    private QrCodeSuccessAction(QrCodeViewModel viewModel, String targetId) {
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    public static Action1 create(QrCodeViewModel viewModel, String targetId) {
        return new QrCodeSuccessAction(viewModel, targetId);
    }

    @Override
    public void call(Object value) {
        viewModel.onAppQrLoaded(targetId,(QrCodeBean)value);
    }
}
