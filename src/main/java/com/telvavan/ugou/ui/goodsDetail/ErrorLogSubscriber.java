/*
 * A single shared Action1 that casts each emitted error to Throwable and passes it to the static
 * onAstricError on RecommendGroupProductActivity$4.
 */
package com.telvavan.ugou.ui.goodsDetail;

import rx.functions.Action1;

final class ErrorLogSubscriber implements Action1 {
   /**
    * It holds no state, so one eagerly built instance serves every caller.
    */
   private static final ErrorLogSubscriber instance = new ErrorLogSubscriber();

   private ErrorLogSubscriber() {
   }

   public static Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object o) {
      RecommendGroupProductActivity$4.onAstricError((Throwable)o);
   }
}
