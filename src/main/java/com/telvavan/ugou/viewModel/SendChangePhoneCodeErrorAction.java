/*
 * RxJava error callback for sendChangePhoneCode: it casts the emitted Object to Throwable and
 * forwards it to onSendChangePhoneCodeError, which hides the spinner and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendChangePhoneCodeErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private SendChangePhoneCodeErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new SendChangePhoneCodeErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onSendChangePhoneCodeError((Throwable) throwable);
    }
}
