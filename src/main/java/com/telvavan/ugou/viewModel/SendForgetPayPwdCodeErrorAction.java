/*
 * RxJava error callback for sendForgetPayPwdCode: it casts the emitted Object to Throwable and
 * forwards it to onSendForgetPayPwdCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendForgetPayPwdCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendForgetPayPwdCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendForgetPayPwdCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onSendForgetPayPwdCodeError((Throwable) throwable);
    }
}
