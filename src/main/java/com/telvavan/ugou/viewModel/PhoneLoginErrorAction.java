/*
 * Forwards each stream error to LoginViewModel2.onPhoneLoginError, casting it to Throwable; create
 * is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PhoneLoginErrorAction implements Action1 {
  private final LoginViewModel2 target;

  private PhoneLoginErrorAction(LoginViewModel2 target) {
    this.target = target;
  }

  public static Action1 create(LoginViewModel2 target) {
    return new PhoneLoginErrorAction(target);
  }

  @Override
  public void call(Object error) {
    target.onPhoneLoginError((Throwable) error);
  }
}
