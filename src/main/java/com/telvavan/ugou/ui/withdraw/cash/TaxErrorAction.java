/*
 * Error callback for the tax calculation request, casting the RxJava error to Throwable and
 * passing it to WithdrawFlowViewModel.onTaxError, which ends loading.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class TaxErrorAction implements Action1 {
 private final WithdrawFlowViewModel owner;

 private TaxErrorAction(WithdrawFlowViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawFlowViewModel owner) {
  return new TaxErrorAction(owner);
 }

 @Override
 public void call(Object throwable) {
  owner.onTaxError((Throwable) throwable);
 }
}
