/*
 * Forwards each stream error to LoginViewModel2.onWeChatLoginError, casting it to Throwable;
 * create is the only way to build one.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class WeChatLoginErrorAction implements Action1 {
  private final LoginViewModel2 target;

  private WeChatLoginErrorAction(LoginViewModel2 target) {
    this.target = target;
  }

  public static Action1 create(LoginViewModel2 target) {
    return new WeChatLoginErrorAction(target);
  }

  @Override
  public void call(Object error) {
    target.onWeChatLoginError((Throwable) error);
  }
}
