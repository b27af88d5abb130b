/*
 * Turns a view click into a call to the presenter's onConfirmClick, handing over the clicked view
 * untouched.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
   private final GoodsSpecPresenter presenter;

   private ConfirmClickListener(GoodsSpecPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Callers see only OnClickListener, and each call makes a fresh listener tied to the given
    * presenter.
    */
   public static View.OnClickListener create(GoodsSpecPresenter presenter) {
      return new ConfirmClickListener(presenter);
   }

   @Override
   public void onClick(View view) {
      this.presenter.onConfirmClick(view);
   }
}
