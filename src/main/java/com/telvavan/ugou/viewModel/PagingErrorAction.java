/*
 * Error callback that casts the emitted value to Throwable and passes it to onLayoutPageError of
 * the HomeViewModel given to create.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class PagingErrorAction implements Action1 {
  private final HomeViewModel presenter;

  private PagingErrorAction(HomeViewModel presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(HomeViewModel presenter) {
    return new PagingErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onLayoutPageError((Throwable) o);
  }
}
