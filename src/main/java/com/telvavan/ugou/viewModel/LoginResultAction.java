/*
 * Adapts an untyped RxJava Action1 to LoginViewModel2's SMS quick-login result handler, casting
 * each emitted item to UserLoginBean.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

final class LoginResultAction implements Action1 {
  private final LoginViewModel2 target;

  private LoginResultAction(LoginViewModel2 target) {
    this.target = target;
  }

  public static Action1 create(LoginViewModel2 target) {
    return new LoginResultAction(target);
  }

  @Override
  public void call(Object result) {
    // Result of the SMS-code quick login.
    target.handleSmsQuickLoginResult((UserLoginBean) result);
  }
}
