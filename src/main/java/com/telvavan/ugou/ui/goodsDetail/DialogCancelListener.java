/*
 * Relays a dialog's cancel event to the presenter's onDialogCancel with the same DialogInterface,
 * so the presenter reacts when the dialog is cancelled.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
   private final GoodsSpecPresenter presenter;

   private DialogCancelListener(GoodsSpecPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * Each call creates a separate listener holding the given presenter.
    */
   public static DialogInterface.OnCancelListener create(GoodsSpecPresenter presenter) {
      return new DialogCancelListener(presenter);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      this.presenter.onDialogCancel(dialog);
   }
}
