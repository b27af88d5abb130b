/*
 * Error callback used by loadHomeData: it casts the emitted value to Throwable and passes it to
 * onHomeLoadError of the given HomeViewModel2.
 */
package com.telvavan.ugou.viewModel;

import rx.functions.Action1;

final class HomeDataErrorAction implements Action1 {
  private final HomeViewModel2 viewModel;

  private HomeDataErrorAction(HomeViewModel2 viewModel) {
    this.viewModel = viewModel;
  }

  public static Action1 create(HomeViewModel2 viewModel) {
    return new HomeDataErrorAction(viewModel);
  }

  @Override
  public void call(Object o) {
    viewModel.onHomeLoadError((Throwable) o);
  }
}
