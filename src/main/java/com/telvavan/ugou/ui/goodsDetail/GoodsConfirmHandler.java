/*
 * An Rx callback that casts the emitted item to GoodsConfirmData and feeds it to the controller's
 * onDataRefresh.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.model.GoodsConfirmData;

import rx.functions.Action1;

final class GoodsConfirmHandler implements Action1 {
   private final OrderConfirmController controller;

   private GoodsConfirmHandler(OrderConfirmController controller) {
      this.controller = controller;
   }

   public static Action1 create(OrderConfirmController controller) {
      return new GoodsConfirmHandler(controller);
   }

   @Override
   public void call(Object o) {
      // An item of any other type fails here with ClassCastException before the controller is
      // reached.
      this.controller.onDataRefresh((GoodsConfirmData)o);
   }
}
