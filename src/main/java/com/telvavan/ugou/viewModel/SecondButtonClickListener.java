/*
 * A click listener that holds one GoodsSkuPresenter and forwards every click, with its view, to
 * that presenter's onConfirmClick; create builds a new instance on each call.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

final class SecondButtonClickListener implements View.OnClickListener {
    private final GoodsSkuPresenter presenter;

    private  SecondButtonClickListener(GoodsSkuPresenter presenter) {
      this.presenter = presenter;
    }

    public static  View.OnClickListener create(GoodsSkuPresenter presenter) {
        return new SecondButtonClickListener(presenter);
    }

    @Override
    public  void onClick(View view) {
      presenter.onConfirmClick(view);
    }
}
