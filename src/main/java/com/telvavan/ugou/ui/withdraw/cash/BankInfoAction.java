/*
 * Passes each emitted item to WithdrawViewModel.onBankInfoLoaded after casting it to
 * EnterpriseBankInfoBean; the raw Action1 takes Object, so a wrong type fails at the cast.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.EnterpriseBankInfoBean;

import rx.functions.Action1;

final class BankInfoAction implements Action1 {
 private final WithdrawViewModel owner;

 private BankInfoAction(WithdrawViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawViewModel owner) {
  return new BankInfoAction(owner);
 }

 @Override
 public void call(Object bean) {
  owner.onBankInfoLoaded((EnterpriseBankInfoBean) bean);
 }
}
