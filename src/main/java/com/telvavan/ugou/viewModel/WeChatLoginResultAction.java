package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.UserLoginBean;

import rx.functions.Action1;

/**
 * Keeps the phone number from subscribe time, so the result handler gets it together with the
 * login response.
 */
final class WeChatLoginResultAction implements Action1 {
  private final LoginViewModel2 target;

  private final String phone;

  private WeChatLoginResultAction(LoginViewModel2 target, String phone) {
    this.target = target;
    this.phone = phone;
  }

  public static Action1 create(LoginViewModel2 target, String phone) {
    return new WeChatLoginResultAction(target, phone);
  }

  @Override
  public void call(Object result) {
    target.onWeChatLoginResult(phone, (UserLoginBean) result);
  }
}
