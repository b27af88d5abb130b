/*
 * A password-verification callback for the presenter. It stores two strings and two integers at
 * construction and, when onVerified fires, passes them unchanged to submitOrderWithCoupons.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.utils.order.PayPasswordChecker;

final class RecommendAddToCartAction implements PayPasswordChecker.PasswordCallback {
   private final OrderConfirmPresenter presenter;
   /**
    * All four are final, so the order submitted uses the values captured when the callback was
    * made, even if verification completes much later.
    */
   private final String firstText;
   private final int firstNumber;
   private final int secondNumber;
   private final String secondText;

   private RecommendAddToCartAction(OrderConfirmPresenter presenter, String firstText, int firstNumber, int secondNumber, String secondText) {
      this.presenter = presenter;
      this.firstText = firstText;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
      this.secondText = secondText;
   }

   public static PayPasswordChecker.PasswordCallback create(OrderConfirmPresenter presenter, String firstText, int firstNumber, int secondNumber, String secondText) {
      return new RecommendAddToCartAction(presenter, firstText, firstNumber, secondNumber, secondText);
   }

   @Override
   public void onVerified() {
      // Keep the text, number, number, text order in step with the parameters of
      // submitOrderWithCoupons.
      this.presenter.submitOrderWithCoupons(this.firstText, this.firstNumber, this.secondNumber, this.secondText);
   }
}
