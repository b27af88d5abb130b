package com.telvavan.ugou.viewModel;

import android.widget.GridView;

import com.telvavan.ugou.model.PagingBean;

import rx.functions.Action1;

/**
 * Carries the GridView and position so HomeViewModel knows which grid the loaded PagingBean
 * belongs to. Any other emitted type fails the cast.
 */
final class PagingSuccessAction implements Action1 {
  private final HomeViewModel presenter;
  private final GridView gridView;
  private final int position;

  private PagingSuccessAction(HomeViewModel presenter, GridView gridView, int position) {
    this.presenter = presenter;
    this.gridView = gridView;
    this.position = position;
  }

  public static Action1 create(HomeViewModel presenter, GridView gridView, int position) {
    return new PagingSuccessAction(presenter, gridView, position);
  }

  @Override
  public void call(Object o) {
    presenter.onLayoutPageLoaded(gridView, position, (PagingBean) o);
  }
}
