/*
 * An RxJava success callback for the code check. It keeps the mobile number the request used and
 * passes it, with the emitted UserLoginBean, to onVerifyCodeResult, so the next screen gets the
 * verified number even if the input has since changed.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class VerifyCodeSuccessAction implements Action1 {
    private final PasswordResetViewModel presenter;
    private final String phone;

    private  VerifyCodeSuccessAction(PasswordResetViewModel presenter, String phone) {
      this.presenter = presenter;
      this.phone = phone;
    }

    public static  Action1 create(PasswordResetViewModel presenter, String phone) {
        return new VerifyCodeSuccessAction(presenter, phone);
    }

    @Override
    public  void call(Object result) {
      presenter.onVerifyCodeResult(phone, (UserLoginBean)result);
    }
  }
