/*
 * RxJava error callback for verifyBindPhone: it casts the emitted Object to Throwable and hands it
 * to onBindPhoneError, which hides the loading indicator and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class BindPhoneErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private BindPhoneErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new BindPhoneErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onBindPhoneError((Throwable) throwable);
    }
}
