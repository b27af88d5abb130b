/*
 * A click listener that holds one GoodsSkuPresenter and forwards every click, with its view, to
 * that presenter's onCancelClick; create builds a new instance on each call.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

final class FirstButtonClickListener implements View.OnClickListener {
    private final GoodsSkuPresenter presenter;

    private  FirstButtonClickListener(GoodsSkuPresenter presenter) {
      this.presenter = presenter;
    }

    public static  View.OnClickListener create(GoodsSkuPresenter presenter) {
        return new FirstButtonClickListener(presenter);
    }

    @Override
    public  void onClick(View view) {
      presenter.onCancelClick(view);
    }
  }
