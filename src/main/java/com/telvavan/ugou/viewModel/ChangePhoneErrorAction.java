/*
 * RxJava error callback for changePhone: it casts the emitted Object to Throwable and passes it to
 * onChangePhoneError, which hides the loading indicator and logs it.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class ChangePhoneErrorAction implements Action1 {

    private final PhoneBindViewModel target;

    private ChangePhoneErrorAction(PhoneBindViewModel target) {
        this.target = target;
    }

    public static Action1 create(PhoneBindViewModel target) {
        return new ChangePhoneErrorAction(target);
    }

    @Override
    public void call(Object throwable) {
        target.onChangePhoneError((Throwable) throwable);
    }
}
