/*
 * RxJava error callback for verifySetPayPwdCode: it casts the emitted Object to Throwable and
 * forwards it to onVerifySetPayPwdCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class VerifySetPayPwdCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private VerifySetPayPwdCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new VerifySetPayPwdCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onVerifySetPayPwdCodeError((Throwable) throwable);
    }
}
