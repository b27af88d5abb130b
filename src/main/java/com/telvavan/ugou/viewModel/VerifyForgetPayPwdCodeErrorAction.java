/*
 * RxJava error callback for verifyForgetPayPwdCode: it casts the emitted Object to Throwable and
 * forwards it to onVerifyForgetPayPwdCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class VerifyForgetPayPwdCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private VerifyForgetPayPwdCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new VerifyForgetPayPwdCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onVerifyForgetPayPwdCodeError((Throwable) throwable);
    }
}
