/*
 * An RxJava success callback for the send-code request: it casts the emitted value to
 * UserLoginBean and hands it to the bound view model's onSendCodeResult.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class SendCodeSuccessAction implements Action1 {
    private final PasswordResetViewModel presenter;

    private  SendCodeSuccessAction(PasswordResetViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(PasswordResetViewModel presenter) {
        return new SendCodeSuccessAction(presenter);
    }

    @Override
    public  void call(Object result) {
      presenter.onSendCodeResult((UserLoginBean)result);
    }
  }
