/*
 * RxJava success callback for QrCodeViewModel2.bindInviter's loadInviteInfo request: casts each
 * item to QrCodeBean and forwards it to onQrCodeResult, which shows the inviter or closes the
 * page.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.QrCodeBean;

import rx.functions.Action1;

/**
 * 侦听读取邀请人信息请求的结果
 */
final class BindSuccessAction implements Action1 {

    private final QrCodeViewModel2 target;

    private BindSuccessAction(QrCodeViewModel2 target) {
        this.target = target;
    }

    public static Action1 create(QrCodeViewModel2 target) {
        return new BindSuccessAction(target);
    }

    @Override
    public void call(Object data) {
        target.onQrCodeResult((QrCodeBean) data);
    }
}
