/*
 * Holds no state, so get always returns one shared instance, which passes each error to the static
 * GoodsDetailViewModel.silentError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class SilentErrorAction implements Action1 {
	private static final SilentErrorAction INSTANCE = new SilentErrorAction();

	private SilentErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.silentError((Throwable) object);
	}
}
