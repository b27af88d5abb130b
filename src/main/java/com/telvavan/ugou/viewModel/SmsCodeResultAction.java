/*
 * Adapts an untyped RxJava Action1 to LoginViewModel2.onSmsCodeResult, casting each emitted item
 * to UserLoginBean before handing it over.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class SmsCodeResultAction implements Action1 {
  private final LoginViewModel2 target;

  private SmsCodeResultAction(LoginViewModel2 target) {
    this.target = target;
  }

  public static Action1 create(LoginViewModel2 target) {
    return new SmsCodeResultAction(target);
  }

  @Override
  public void call(Object result) {
    target.onSmsCodeResult((UserLoginBean) result);
  }
}
