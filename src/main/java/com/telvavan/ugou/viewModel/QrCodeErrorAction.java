/*
 * RxJava error callback for QrCodeViewModel2.fetchQrCode's bindMemberRelation request: casts the
 * error to Throwable and forwards it to onBindError, which hides loading and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 绑定关系请求Error Action
 */
final class QrCodeErrorAction implements Action1 {
    private final QrCodeViewModel2 target;

    private QrCodeErrorAction(QrCodeViewModel2 target) {
        this.target = target;
    }

    public static Action1 create(QrCodeViewModel2 target) {
        return new QrCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onBindError((Throwable) throwable);
    }
}
