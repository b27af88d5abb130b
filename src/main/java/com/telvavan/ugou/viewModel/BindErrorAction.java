/*
 * RxJava error callback for QrCodeViewModel2.bindInviter's loadInviteInfo request: casts the
 * emitted object to Throwable and passes it to onInviteError, which hides loading and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

/**
 * 读取邀请人信息请求的错误信息
 */
final class BindErrorAction implements Action1 {

    private final QrCodeViewModel2 target;

    private BindErrorAction(QrCodeViewModel2 target) {
        this.target = target;
    }

    public static Action1 create(QrCodeViewModel2 target) {
        return new BindErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onInviteError((Throwable) throwable);
    }
}
