/*
 * Success callback for the tax calculation: casts the emitted item to CalculationOfTaxData and
 * hands it to the owning WithdrawFlowViewModel's onTaxCalculated.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.CalculationOfTaxData;

import rx.functions.Action1;

final class TaxCalculatedAction implements Action1 {
 private final WithdrawFlowViewModel owner;

 private TaxCalculatedAction(WithdrawFlowViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawFlowViewModel owner) {
  return new TaxCalculatedAction(owner);
 }

 @Override
 public void call(Object data) {
  owner.onTaxCalculated((CalculationOfTaxData) data);
 }
}
