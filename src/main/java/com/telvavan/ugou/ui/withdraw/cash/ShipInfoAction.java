/*
 * Success callback for the carrier list request: casts the emitted item to LoadShipInfoData and
 * stores it through WithdrawViewModel.onShipInfoLoaded.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import com.telvavan.ugou.model.LoadShipInfoData;

import rx.functions.Action1;

final class ShipInfoAction implements Action1 {
 private final WithdrawViewModel owner;

 private ShipInfoAction(WithdrawViewModel owner) {
  this.owner = owner;
 }

 public static Action1 of(WithdrawViewModel owner) {
  return new ShipInfoAction(owner);
 }

 @Override
 public void call(Object bean) {
  owner.onShipInfoLoaded((LoadShipInfoData) bean);
 }
}
