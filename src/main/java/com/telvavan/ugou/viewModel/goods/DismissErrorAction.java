/*
 * Keeps no state, so get always hands out one shared instance that passes each error to the static
 * GoodsDetailViewModel.dismissError.
 */
package com.telvavan.ugou.viewModel.goods;

import rx.functions.Action1;

final /* synthetic */ class DismissErrorAction implements Action1 {
	private static final DismissErrorAction INSTANCE = new DismissErrorAction();

	private DismissErrorAction() {
	}

	public static Action1 get() {
		return INSTANCE;
	}

	@Override
	public void call(Object object) {
		GoodsDetailViewModel.dismissError((Throwable) object);
	}
}
