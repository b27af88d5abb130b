/*
 * Shared error callback for the carrier list request; WithdrawViewModel.onShipInfoError is static,
 * so one instance with no owner serves every subscription.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import rx.functions.Action1;

final class ShipInfoErrorAction implements Action1 {
 private static final ShipInfoErrorAction INSTANCE = new ShipInfoErrorAction();

 private ShipInfoErrorAction() {
 }

 public static Action1 getInstance() {
  return INSTANCE;
 }

 @Override
 public void call(Object throwable) {
  WithdrawViewModel.onShipInfoError((Throwable) throwable);
 }
}
