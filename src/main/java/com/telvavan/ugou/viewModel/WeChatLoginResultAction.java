package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

/**
 * Keeps the WeChat code from subscribe time, so the result handler gets it together with the
 * login response.
 */
final class WeChatLoginResultAction implements Action1 {
  private final LoginViewModel2 target;

  private final String code;

  private WeChatLoginResultAction(LoginViewModel2 target, String code) {
    this.target = target;
    this.code = code;
  }

  public static Action1 create(LoginViewModel2 target, String code) {
    return new WeChatLoginResultAction(target, code);
  }

  @Override
  public void call(Object result) {
    target.onWeChatLoginResult(code, (UserLoginBean) result);
  }
}
