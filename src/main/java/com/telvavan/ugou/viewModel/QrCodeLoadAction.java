/*
 * RxJava success callback for QrCodeViewModel2.fetchQrCode's bindMemberRelation request: casts
 * each result to QrCodeBean and forwards it to onBindResult, which reports the outcome and closes
 * the current page.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.QrCodeBean;

import rx.functions.Action1;

/**
 * 绑定关系请求结果Action
 *
 */
final class QrCodeLoadAction implements Action1 {
    private final QrCodeViewModel2 target;

    private QrCodeLoadAction(QrCodeViewModel2 target) {
        this.target = target;
    }

    public static Action1 create(QrCodeViewModel2 target) {
        return new QrCodeLoadAction(target);
    }

    @Override
    public void call(Object data) {
        target.onBindResult((QrCodeBean) data);
    }
}
