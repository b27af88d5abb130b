/*
 * Adapts a dialog's cancel event to the SKU presenter: each cancel calls
 * GoodsSkuPresenter.dispatchResult with that dialog, through an instance made only by the static
 * create factory.
 */
package com.telvavan.ugou.viewModel;

import android.content.DialogInterface;


final class CancelAction implements DialogInterface.OnCancelListener {
    private final GoodsSkuPresenter target;

    private CancelAction(GoodsSkuPresenter target) {
        this.target = target;
    }

    public static DialogInterface.OnCancelListener create(GoodsSkuPresenter target) {
        return new CancelAction(target);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.target.dispatchResult(dialog);
    }
}
