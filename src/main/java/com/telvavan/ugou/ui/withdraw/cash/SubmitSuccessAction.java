/*
 * Singleton success callback for a member withdrawal submit: casts the item to
 * SaveCashByMemberData and calls the static WithdrawFlowViewModel.onSubmitted, so no owner
 * reference is held.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.SaveCashByMemberData;

import rx.functions.Action1;

final class SubmitSuccessAction implements Action1 {
 private static final SubmitSuccessAction INSTANCE = new SubmitSuccessAction();

 private SubmitSuccessAction() {
 }

 public static Action1 getInstance() {
  return INSTANCE;
 }

 @Override
 public void call(Object data) {
  WithdrawFlowViewModel.onSubmitted((SaveCashByMemberData) data);
 }
}
