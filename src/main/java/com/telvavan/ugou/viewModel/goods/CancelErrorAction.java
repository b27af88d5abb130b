/*
 * Holds no state, so get always returns the same instance, which passes each error to the static
 * GoodsDetailViewModel.cancelError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class CancelErrorAction implements Action1 {
	private static final CancelErrorAction INSTANCE = new CancelErrorAction();

	private CancelErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.cancelError((Throwable) object);
	}
}
