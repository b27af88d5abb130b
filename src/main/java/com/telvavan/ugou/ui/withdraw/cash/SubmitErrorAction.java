/*
 * Singleton error callback for a member withdrawal submit, forwarding the Throwable to the static
 * WithdrawFlowViewModel.onSubmitError, which needs no view model instance.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class SubmitErrorAction implements Action1 {
 private static final SubmitErrorAction INSTANCE = new SubmitErrorAction();

 private SubmitErrorAction() {
 }

 public static Action1 getInstance() {
  return INSTANCE;
 }

 @Override
 public void call(Object throwable) {
  WithdrawFlowViewModel.onSubmitError((Throwable) throwable);
 }
}
