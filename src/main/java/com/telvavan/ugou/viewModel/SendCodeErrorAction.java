/*
 * An RxJava error callback for one PasswordResetViewModel's send-code request; it casts the
 * received object to Throwable and calls logSendCodeError, which hides loading and logs.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SendCodeErrorAction implements Action1 {
    private final PasswordResetViewModel presenter;

    private  SendCodeErrorAction(PasswordResetViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(PasswordResetViewModel presenter) {
        return new SendCodeErrorAction(presenter);
    }

    @Override
    public  void call(Object throwable) {
      presenter.logSendCodeError((Throwable)throwable);
    }
  }
