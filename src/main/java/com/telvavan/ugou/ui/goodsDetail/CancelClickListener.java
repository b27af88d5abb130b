/*
 * Forwards each click to the presenter's onCancelClick with the same view, so all cancel handling
 * lives in the presenter.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
   private final GoodsSpecPresenter presenter;

   private CancelClickListener(GoodsSpecPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Only the OnClickListener type escapes, and each call builds a new listener bound to the given
    * presenter.
    */
   public static View.OnClickListener create(GoodsSpecPresenter presenter) {
      return new CancelClickListener(presenter);
   }

   @Override
   public void onClick(View view) {
      this.presenter.onCancelClick(view);
   }
}
