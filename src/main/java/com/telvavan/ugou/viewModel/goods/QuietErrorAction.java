/*
 * Stateless, so get always returns one shared instance that passes each error to the static
 * GoodsDetailViewModel.quietError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class QuietErrorAction implements Action1 {
	private static final QuietErrorAction INSTANCE = new QuietErrorAction();

	private QuietErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.quietError((Throwable) object);
	}
}
