/*
 * Forwards a loaded bank card from an RxJava subscription to
 * WithdrawFlowViewModel.onBankCardLoaded, casting the untyped item to BankInfoIDData; any other
 * item type throws ClassCastException.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.BankInfoIDData;

import rx.functions.Action1;

final class BankCardAction implements Action1 {
 private final WithdrawFlowViewModel owner;

 private BankCardAction(WithdrawFlowViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawFlowViewModel owner) {
  return new BankCardAction(owner);
 }

 @Override
 public void call(Object data) {
  owner.onBankCardLoaded((BankInfoIDData) data);
 }
}
