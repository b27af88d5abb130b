/*
 * Error callback for the company bank info request: casts the RxJava error to Throwable and hands
 * it to the owning WithdrawViewModel's onBankInfoError.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class BankInfoErrorAction implements Action1 {
 private final WithdrawViewModel owner;

 private BankInfoErrorAction(WithdrawViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawViewModel owner) {
  return new BankInfoErrorAction(owner);
 }

 @Override
 public void call(Object throwable) {
  owner.onBankInfoError((Throwable) throwable);
 }
}
