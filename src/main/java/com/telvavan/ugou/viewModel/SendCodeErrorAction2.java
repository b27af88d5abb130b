/*
 * RxJava error callback subscribed by sendSmsCode; it passes each Throwable to onSendCodeError on
 * the bound LoginViewModel2, which hides the loading indicator and logs the message.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendCodeErrorAction2 implements Action1<Throwable> {
    private final LoginViewModel2 viewModel;

    private SendCodeErrorAction2(LoginViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(LoginViewModel2 viewModel) {
        return new SendCodeErrorAction2(viewModel);
    }

    @Override
    public void call(Throwable throwable) {
        viewModel.onSendCodeError(throwable);
    }
}
