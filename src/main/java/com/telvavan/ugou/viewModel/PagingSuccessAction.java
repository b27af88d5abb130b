package com.telvavan.ugou.viewModel;

import android.widget.GridView;

import com.telvavan.ugou.model.PagingBean;

import rx.functions.Action1;

/**
 * Carries the GridView and item count so HomeViewModel knows which grid the loaded PagingBean
 * belongs to. Any other emitted type fails the cast.
 */
final class PagingSuccessAction implements Action1 {
  private final HomeViewModel presenter;
  private final GridView gridView;
  private final int size;

  private PagingSuccessAction(HomeViewModel presenter, GridView gridView, int size) {
    this.presenter = presenter;
    this.gridView = gridView;
    this.size = size;
  }

  public static Action1 create(HomeViewModel presenter, GridView gridView, int size) {
    return new PagingSuccessAction(presenter, gridView, size);
  }

  @Override
  public void call(Object o) {
    presenter.onLayoutPageLoaded(gridView, size, (PagingBean) o);
  }
}
