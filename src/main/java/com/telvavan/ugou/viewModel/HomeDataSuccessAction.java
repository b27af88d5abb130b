/*
 * Success callback used by loadHomeData that keeps the cache key chosen there, so onHomeDataLoaded
 * saves the fresh PageDataBean under the same key the offline path reads.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.PageDataBean;

import rx.functions.Action1;

final class HomeDataSuccessAction implements Action1 {
  private final HomeViewModel2 viewModel;
  private final String cacheKey;

  private HomeDataSuccessAction(HomeViewModel2 viewModel, String cacheKey) {
    this.viewModel = viewModel;
    this.cacheKey = cacheKey;
  }

  public static Action1 create(HomeViewModel2 viewModel, String cacheKey) {
    return new HomeDataSuccessAction(viewModel, cacheKey);
  }

  @Override
  public void call(Object o) {
    viewModel.onHomeDataLoaded(cacheKey, (PageDataBean) o);
  }
}
