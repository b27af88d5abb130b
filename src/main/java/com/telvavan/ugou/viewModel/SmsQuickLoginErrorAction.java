/*
 * Forwards each stream error to LoginViewModel2.onSmsQuickLoginError, casting it to Throwable;
 * create is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class SmsQuickLoginErrorAction implements Action1 {
  private final LoginViewModel2 target;

  private SmsQuickLoginErrorAction(LoginViewModel2 target) {
    this.target = target;
  }

  public static Action1 create(LoginViewModel2 target) {
    return new SmsQuickLoginErrorAction(target);
  }

  @Override
  public void call(Object error) {
    target.onSmsQuickLoginError((Throwable) error);
  }
}
