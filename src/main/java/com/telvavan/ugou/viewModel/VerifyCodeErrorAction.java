/*
 * An RxJava error callback for one PasswordResetViewModel's code check; it casts the received
 * object to Throwable and calls logVerifyCodeError, which hides loading and logs.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class VerifyCodeErrorAction implements Action1 {
    private final PasswordResetViewModel presenter;

    private  VerifyCodeErrorAction(PasswordResetViewModel presenter) {
      this.presenter = presenter;
    }

    public static  Action1 create(PasswordResetViewModel presenter) {
        return new VerifyCodeErrorAction(presenter);
    }

    @Override
    public  void call(Object throwable) {
      presenter.logVerifyCodeError((Throwable)throwable);
    }
  }
