/*
 * Stateless, so get always returns one shared instance that passes each error to the static
 * GoodsDetailViewModel.retryError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class RetryErrorAction implements Action1 {
	private static final RetryErrorAction INSTANCE = new RetryErrorAction();

	private RetryErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.retryError((Throwable) object);
	}
}
