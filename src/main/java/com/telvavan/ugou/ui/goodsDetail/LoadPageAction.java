/*
 * A password-verification callback that stores two strings and two integers when it is created.
 * Once PayPasswordChecker calls onVerified, it replays them into the controller's submitOrder in
 * the same order.
 */
package com.telvavan.ugou.ui.goodsDetail;

import com.telvavan.ugou.utils.order.PayPasswordChecker;

final class LoadPageAction implements PayPasswordChecker.PasswordCallback {
   private final OrderConfirmController controller;
   /**
    * These four values are final and set only in the constructor, so the submission uses what was
    * captured at creation, however late verification happens.
    */
   private final String firstText;
   private final int firstNumber;
   private final int secondNumber;
   private final String secondText;

   private LoadPageAction(OrderConfirmController controller, String firstText, int firstNumber, int secondNumber, String secondText) {
      this.controller = controller;
      this.firstText = firstText;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
      this.secondText = secondText;
   }

   public static PayPasswordChecker.PasswordCallback create(OrderConfirmController controller, String firstText, int firstNumber, int secondNumber, String secondText) {
      return new LoadPageAction(controller, firstText, firstNumber, secondNumber, secondText);
   }

   @Override
   public void onVerified() {
      // The argument order must match submitOrder's parameters: text, number, number, text.
      this.controller.submitOrder(this.firstText, this.firstNumber, this.secondNumber, this.secondText);
   }
}
