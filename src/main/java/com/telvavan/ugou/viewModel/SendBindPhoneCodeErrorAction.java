/*
 * RxJava error callback for sendBindPhoneCode: it casts the emitted Object to Throwable and
 * forwards it to onSendBindPhoneCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendBindPhoneCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendBindPhoneCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendBindPhoneCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onSendBindPhoneCodeError((Throwable) throwable);
    }
}
