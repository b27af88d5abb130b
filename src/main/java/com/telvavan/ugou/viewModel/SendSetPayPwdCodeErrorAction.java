/*
 * RxJava error callback for sendSetPayPwdCode: it casts the emitted Object to Throwable and
 * forwards it to onSendSetPayPwdCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendSetPayPwdCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendSetPayPwdCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendSetPayPwdCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onSendSetPayPwdCodeError((Throwable) throwable);
    }
}
